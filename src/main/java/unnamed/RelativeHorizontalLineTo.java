/*
 * Immutable relative horizontal line command that passes 0 to PathSegment.
 */
package unnamed;

/**
 * Horizontal line by an x offset.
 */
public final class RelativeHorizontalLineTo extends PathSegment {
    public final float dx;

    public RelativeHorizontalLineTo(float dx) {
        super(0);
        this.dx = dx;
    }
}
