/*
 * Immutable closed float interval whose equality and hash treat every empty range as one value.
 */
package unnamed;

/** The floats from start to end, both included; empty when start is greater than end. */
public final class FloatRange {
    public final float start;
    public final float end;

    public FloatRange(float start, float end) {
        this.start = start;
        this.end = end;
    }

    public final boolean isEmpty() {
        // Written as a negation rather than start > end, so a NaN at either end also makes the
        // range empty.
        return !(this.start <= this.end);
    }

    /** Equal when both are empty or both have the same ends. */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof FloatRange)) {
            return false;
        }
        FloatRange range = (FloatRange) other;
        // Two empty ranges are equal whatever their ends, so 3..1 equals 5..2.
        return isEmpty() && range.isEmpty() || this.start == range.start && this.end == range.end;
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode in step with equals.
        return isEmpty() ? -1 : Float.hashCode(this.start) * 31 + Float.hashCode(this.end);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.end;
    }
}
