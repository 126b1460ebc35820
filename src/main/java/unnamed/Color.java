/*
 * Computes where content of a given width starts inside a wider space from a bias between -1 and
 * 1, mirroring the bias for right-to-left layouts.
 */
package unnamed;

/**
 * A horizontal alignment by bias: value -1 puts content at the start, 0 in the centre and 1 at
 * the end of the width available; start and end swap right to left.
 */
public final class Color {
    public final float value;

    public Color(float value) {
        this.value = value;
    }

    /** The x of content size wide in space wide. */
    public int align(int size, int space, LayoutDirection layoutDirection) {
        float bias = layoutDirection == LayoutDirection.Ltr ? value : -value;
        // With size 20 in space 100, bias 0 gives 40, bias 1 gives 80 and bias -1 gives 0; content
        // wider than the space gets a negative offset.
        return Math.round((space - size) / 2.0F * (1.0F + bias));
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare makes NaN equal to itself and 0.0 differ from -0.0, which keeps equals
        // consistent with Float.hashCode.
        return other instanceof Color && Float.compare(value, ((Color) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return "Horizontal(bias=" + value + ")";
    }
}
