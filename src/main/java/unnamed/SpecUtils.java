/*
 * Maps a min/max constraint pair and a layout-params size to an Android MeasureSpec.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Turns layout constraints into Android measure specs.
 */
public final class SpecUtils {
    private SpecUtils() {
    }

    /**
     * The measure spec for a view whose layout params ask for preferred (a size, MATCH_PARENT or
     * WRAP_CONTENT) between min and max: a size or fixed bounds are exact, WRAP_CONTENT is at most
     * max, MATCH_PARENT is exactly max, and an unbounded max leaves the view unspecified.
     */
    public static int measureSpec(int min, int max, int preferred) {
        // When min equals max the size is fixed whatever preferred says; otherwise a non-negative
        // preferred is clamped into min..max. Example: min 0, max 200, preferred 300 gives EXACTLY
        // 200, and min 100, max 100 with WRAP_CONTENT gives EXACTLY 100.
        if (preferred >= 0 || min == max) {
            int size = Math.max(min, Math.min(preferred, max));
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        if (preferred == ViewGroup.LayoutParams.WRAP_CONTENT && max != Constraints.INFINITY) {
            return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
        }
        if (preferred == ViewGroup.LayoutParams.MATCH_PARENT && max != Constraints.INFINITY) {
            return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY);
        }
        // Reached when max is unbounded, or when preferred is negative and neither layout-params
        // constant.
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
