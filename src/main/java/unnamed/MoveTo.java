/*
 * A path segment that holds the absolute point where a new sub-path begins.
 */
package unnamed;

/**
 * Starts a new sub-path at a point.
 */
public final class MoveTo extends PathSegment {
    public final float x;
    public final float y;

    public MoveTo(float x, float y) {
        super(0);
        this.x = x;
        this.y = y;
    }
}
