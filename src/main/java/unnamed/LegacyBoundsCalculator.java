/*
 * Reads the size of the default display through the window manager into a fresh Rect, so left and
 * top stay 0.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/**
 * The window bounds before API 30: the area of the display the activity's window may use, which
 * in multi-window mode is the window's own size, placed at the origin.
 */
public final class LegacyBoundsCalculator implements BoundsCalculator {
    public static final LegacyBoundsCalculator INSTANCE = new LegacyBoundsCalculator();

    @Override
    @SuppressWarnings("deprecation")
    public Rect computeBounds(Activity activity) {
        Rect rect = new Rect();
        // getRectSize fills the Rect as 0, 0, width, height.
        activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
        return rect;
    }
}
