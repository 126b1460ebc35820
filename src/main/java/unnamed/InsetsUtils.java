/*
 * One static method that lowers each edge of an InsetValues by a given amount, with a floor of
 * zero.
 */
package unnamed;

/**
 * Static helpers for insets.
 */
public class InsetsUtils {
    protected InsetsUtils() {
    }

    /**
     * insets with left, top, right and bottom taken off their edges, none below zero; unchanged
     * when nothing is taken off.
     */
    public static InsetValues inset(InsetValues insets, int left, int top, int right, int bottom) {
        int newLeft = Math.max(0, insets.left - left);
        int newTop = Math.max(0, insets.top - top);
        int newRight = Math.max(0, insets.right - right);
        int newBottom = Math.max(0, insets.bottom - bottom);
        // Returns the same instance when nothing changed. Example: (10, 0, 0, 0) minus (0, 5, 0,
        // 0) keeps top at 0, so the input comes back.
        if (newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom) {
            return insets;
        }
        return InsetValues.of(newLeft, newTop, newRight, newBottom);
    }
}
