package unnamed;

/**
 * The outline of a component (rectangle, rounded corners, circle), which backgrounds, borders
 * and clips follow.
 */
public interface Shape {
    /** The outline of a box size px big (width and height as packed floats). */
    android.graphics.Path createOutline(long size, LayoutDirection layoutDirection, Density density);
}
