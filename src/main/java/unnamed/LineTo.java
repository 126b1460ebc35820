/*
 * A path segment that stores only its end point, x and y.
 */
package unnamed;

/**
 * Straight line to a point.
 */
public final class LineTo extends PathSegment {
    public final float x;
    public final float y;

    public LineTo(float x, float y) {
        super(0);
        this.x = x;
        this.y = y;
    }
}
