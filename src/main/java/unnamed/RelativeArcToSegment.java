/*
 * Immutable record of a relative elliptical arc command; like the line and move segments, it
 * passes 0 to PathSegment.
 */
package unnamed;

/**
 * Elliptical arc to an offset from the current point.
 */
public final class RelativeArcToSegment extends PathSegment {
    public final float horizontalRadius;
    public final float verticalRadius;
    public final float rotation;
    /**
     * Together with isPositiveArc, it picks one of the four arcs that join the two points with
     * these radii, as the SVG large-arc and sweep flags do.
     */
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float dx;
    public final float dy;

    public RelativeArcToSegment(float horizontalRadius, float verticalRadius, float rotation, boolean isMoreThanHalf, boolean isPositiveArc, float dx, float dy) {
        super(0);
        this.horizontalRadius = horizontalRadius;
        this.verticalRadius = verticalRadius;
        this.rotation = rotation;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.dx = dx;
        this.dy = dy;
    }
}
