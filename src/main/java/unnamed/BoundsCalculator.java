/*
 * The calculator is chosen once, when the interface is first loaded: API 30 and up gets
 * ModernBoundsCalculator, and earlier releases get LegacyBoundsCalculator.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;

/**
 * Works out the bounds, in pixels, of the window an activity shows in. INSTANCE is the one for
 * this release.
 */
public interface BoundsCalculator {
    BoundsCalculator INSTANCE = Build.VERSION.SDK_INT >= 30 ? ModernBoundsCalculator.INSTANCE : LegacyBoundsCalculator.INSTANCE;

    Rect computeBounds(Activity activity);
}
