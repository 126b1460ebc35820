/*
 * Immutable relative line command that holds dx and dy and passes 0 to PathSegment, like the other
 * straight segments.
 */
package unnamed;

/**
 * Straight line by an offset from the current point.
 */
public final class RelativeLineTo extends PathSegment {
    public final float dx;
    public final float dy;

    public RelativeLineTo(float dx, float dy) {
        super(0);
        this.dx = dx;
        this.dy = dy;
    }
}
