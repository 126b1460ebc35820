/*
 * A value type for four dp insets that compares and hashes field by field.
 */
package unnamed;

/**
 * Padding on the four sides of a box, in dp: start, top, end and bottom.
 */
public final class Padding {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public Padding(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Padding)) {
            return false;
        }
        Padding padding = (Padding) other;
        // All four sides must match, and each is compared with float ==.
        return this.start == padding.start && this.top == padding.top && this.end == padding.end && this.bottom == padding.bottom;
    }

    @Override
    public final int hashCode() {
        // Combines the four float hashes with multiplier 31 in start, top, end, bottom order, the
        // same order that PaddingElement uses.
        return ((Float.hashCode(this.start) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.end)) * 31 + Float.hashCode(this.bottom);
    }

    @Override
    public final String toString() {
        // The text names the type PaddingValues and adds .dp to each side, e.g.
        // PaddingValues(start=4.0.dp, top=0.0.dp, end=4.0.dp, bottom=0.0.dp).
        return "PaddingValues(start=" + this.start + ".dp, top=" + this.top + ".dp, end=" + this.end + ".dp, bottom=" + this.bottom + ".dp)";
    }
}
