/*
 * Window-bounds source for API 30 and above, shared through a single INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/**
 * The window bounds from the window manager's current window metrics, on API 30 and above.
 */
public final class ModernBoundsCalculator implements BoundsCalculator {
    public static final ModernBoundsCalculator INSTANCE = new ModernBoundsCalculator();

    @Override
    public Rect computeBounds(Activity activity) {
        // A new Rect is built from the metrics' bounds, so callers get their own object.
        return new Rect(activity.getWindowManager().getCurrentWindowMetrics().getBounds());
    }
}
