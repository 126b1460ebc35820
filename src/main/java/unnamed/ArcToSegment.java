/*
 * Holds the parameters of one elliptic arc command of a path. These are the two radii, the
 * rotation, the flags for the larger arc and the positive direction, and the end point x, y. All
 * fields are final, so a segment never changes after it is built.
 */
package unnamed;

/**
 * Elliptical arc to a point.
 */
public final class ArcToSegment extends PathSegment {
    public final float horizontalRadius;
    public final float verticalRadius;
    public final float rotation;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float x;
    public final float y;

    public ArcToSegment(float horizontalRadius, float verticalRadius, float rotation, boolean isMoreThanHalf, boolean isPositiveArc, float x, float y) {
        super(0);
        this.horizontalRadius = horizontalRadius;
        this.verticalRadius = verticalRadius;
        this.rotation = rotation;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.x = x;
        this.y = y;
    }
}
