/*
 * Immutable relative smooth quadratic command that holds only the end offset, since its control
 * point is derived; it passes 1 to PathSegment.
 */
package unnamed;

/**
 * Smooth quadratic curve to an offset from the current point.
 */
public final class RelativeReflectiveQuadTo extends PathSegment {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadTo(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }
}
