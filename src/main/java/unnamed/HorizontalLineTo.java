/*
 * Holds only the target x, passing 0 to PathSegment's constructor.
 */
package unnamed;

/**
 * Horizontal line to an x coordinate.
 */
public final class HorizontalLineTo extends PathSegment {
    public final float x;

    public HorizontalLineTo(float x) {
        super(0);
        this.x = x;
    }
}
