/*
 * An immutable pair of width and brush. equals and hashCode use Float.compare and Float.hashCode,
 * so the two agree, NaN included.
 */
package unnamed;

/**
 * A border: its width in dp and the brush that paints it.
 */
public final class BorderState {
    public final float width;
    public final SolidColor brush;

    public BorderState(float width, SolidColor brush) {
        this.width = width;
        this.brush = brush;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BorderState)) {
            return false;
        }
        BorderState o = (BorderState) other;
        return Float.compare(width, o.width) == 0 && brush.equals(o.brush);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(width) * 31 + brush.hashCode();
    }
}
