/*
 * A singleton Shape whose outline is a clockwise rectangle from the origin to the given size;
 * layout direction and density do not affect it, and each call returns a new Path.
 */
package unnamed;

import android.graphics.Path;

/**
 * The shape that is the box itself.
 */
public final class RectangleShape implements Shape {
    public static final RectangleShape INSTANCE = new RectangleShape();

    private RectangleShape() {
    }

    @Override
    public Path createOutline(long size, LayoutDirection layoutDirection, Density density) {
        Path path = new Path();
        // The size unpacks as width then height: 100 × 40 gives the rectangle (0, 0) to (100, 40).
        path.addRect(0.0F, 0.0F, DrawScope.unpackX(size), DrawScope.unpackY(size), Path.Direction.CW);
        return path;
    }

    @Override
    public String toString() {
        return "RectangleShape";
    }
}
