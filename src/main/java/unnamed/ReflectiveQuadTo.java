/*
 * An immutable path segment holding only its end point (x, y); no control point is stored.
 */
package unnamed;

/**
 * Smooth quadratic curve whose control point mirrors the previous one.
 */
public final class ReflectiveQuadTo extends PathSegment {
    public final float x;
    public final float y;

    public ReflectiveQuadTo(float x, float y) {
        super(1);
        this.x = x;
        this.y = y;
    }
}
