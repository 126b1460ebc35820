/*
 * Immutable relative vertical line command that stores only dy and passes 0 to PathSegment.
 */
package unnamed;

/**
 * Vertical line by a y offset.
 */
public final class RelativeVerticalLineTo extends PathSegment {
    public final float dy;

    public RelativeVerticalLineTo(float dy) {
        super(0);
        this.dy = dy;
    }
}
