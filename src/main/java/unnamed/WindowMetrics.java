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
}
