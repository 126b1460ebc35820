/*
 * Immutable relative move command that holds the offset dx, dy and passes 0 to PathSegment, like
 * the line segments.
 */
package unnamed;

/**
 * Starts a new sub-path at an offset from the current point.
 */
public final class RelativeMoveTo extends PathSegment {
    public final float dx;
    public final float dy;

    public RelativeMoveTo(float dx, float dy) {
        super(0);
        this.dx = dx;
        this.dy = dy;
    }
}
