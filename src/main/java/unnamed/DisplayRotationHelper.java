/*
 * Tracks display orientation in degrees, built from the default display's rotation step times 90
 * plus a base offset. The value is either computed live or frozen in a cache by updateOrientation,
 * which also starts the orientation listener and reports the base rotation to the optional
 * listener.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayRotationHelper {
    public volatile int baseRotation;
    public volatile int cachedOrientation;
    public volatile boolean cacheEnabled;
    public final Display display;
    public volatile CaptureConfig listener;
    public long lastChangeTime;
    public int lastRotation;
    public final RotationListener orientationListener;

    public DisplayRotationHelper(Context context) {
        context.getClass();
        DisplayManager displayManager = context.getSystemService(DisplayManager.class);
        // Display id 0 is the default display; with no DisplayManager the display stays null and
        // its rotation counts as 0.
        this.display = displayManager != null ? displayManager.getDisplay(0) : null;
        this.lastRotation = -1;
        Context applicationContext = context.getApplicationContext();
        this.orientationListener = new RotationListener(this, applicationContext);
    }

    public final int getOrientation(boolean inverse) {
        // Example: baseRotation 90 with rotation step 3 gives (90 + 270) % 360 = 0; inverse then
        // yields (360 - 0) % 360 = 0, and 90 would invert to 270.
        int i = this.cacheEnabled ? this.cachedOrientation : (this.baseRotation + (this.display != null ? this.display.getRotation() : 0) * 90) % 360;
        return inverse ? (360 - i) % 360 : i;
    }

    public final void updateOrientation(boolean enableCache) {
        // The cache flag is cleared before cachedOrientation is rewritten, so a concurrent reader
        // uses the live value instead of a half-updated cache.
        this.cacheEnabled = false;
        if (enableCache) {
            this.cachedOrientation = ((this.display != null ? this.display.getRotation() : 0) * 90 + this.baseRotation) % 360;
        }
        this.cacheEnabled = enableCache;
        if (this.orientationListener.canDetectOrientation()) {
            this.orientationListener.enable();
        }
        // The volatile listener is read into a local once so the null check and the call use the
        // same object.
        CaptureConfig captureConfig = this.listener;
        if (captureConfig != null) {
            captureConfig.onRotationChanged(this.baseRotation);
        }
    }
}
