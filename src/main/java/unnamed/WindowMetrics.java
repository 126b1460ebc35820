/*
 * Pairs window bounds with display density, and accepts float bounds by rounding each edge.
 */
package unnamed;

import android.graphics.Rect;

/**
 * The bounds of a window, in pixels, and the density of its display.
 */
public final class WindowMetrics {
    public final Rect bounds;
    public final float density;

    public WindowMetrics(Rect bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    /** The metrics of a window whose bounds are given in float pixels, rounded to whole pixels. */
    public WindowMetrics(Bounds bounds, float density) {
        // Math.round rounds half up, so 10.5 becomes 11 and -0.5 becomes 0.
        this(new Rect(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom)), density);
    }
}
