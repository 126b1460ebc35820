/*
 * A path segment holding one final y; it passes 0 to PathSegment's constructor.
 */
package unnamed;

/**
 * Vertical line to a y coordinate.
 */
public final class VerticalLineTo extends PathSegment {
    public final float y;

    public VerticalLineTo(float y) {
        super(0);
        this.y = y;
    }
}
