/*
 * Listens to orientation events and snaps each one to a quarter turn. It writes the result into
 * helper's lastRotation, lastChangeTime and baseRotation, and calls updateOrientation whenever the
 * base changes. Those three helper fields are the state that events share between calls.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.OrientationEventListener;

/**
 * Turns the device's tilt into a base rotation for helper. The tilt is rounded to the nearest
 * quarter turn; a new quarter turn is taken only once it has held for STABLE_MS, so a phone held
 * near 45 degrees does not flip the picture back and forth.
 */
public final class RotationListener extends OrientationEventListener {
    public static final long STABLE_MS = 500L;

    public final DisplayRotationHelper helper;

    public RotationListener(DisplayRotationHelper helper, Context context) {
        super(context);
        this.helper = helper;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // Unknown readings are ignored, so they neither restart the timer nor change the rotation.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        DisplayRotationHelper helper = this.helper;
        // e.g. 44 gives 0, 46 gives 90 and 316 gives 0 again.
        int rotation = ((orientation + 45) / 90 % 4) * 90;
        long now = SystemClock.elapsedRealtime();
        // A new quarter turn only restarts the timer. It becomes the base on a later event of the
        // same turn that comes at least STABLE_MS after it: a turn first seen at 1000 ms is
        // applied by an event at 1500 ms or later.
        if (rotation != helper.lastRotation) {
            helper.lastRotation = rotation;
            helper.lastChangeTime = now;
            return;
        }
        if (rotation != helper.baseRotation && now - helper.lastChangeTime >= STABLE_MS) {
            helper.baseRotation = rotation;
            helper.updateOrientation(helper.cacheEnabled);
        }
    }
}
