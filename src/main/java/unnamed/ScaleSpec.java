/*
 * Value object of a progress value and its range, compared on both.
 */
package unnamed;

/**
 * The progress a node reports to accessibility: the current value within a range.
 */
public final class ScaleSpec {
    public final float current;
    public final FloatRange range;

    public ScaleSpec(float current, FloatRange range) {
        this.current = current;
        this.range = range;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScaleSpec)) {
            return false;
        }
        ScaleSpec spec = (ScaleSpec) other;
        // Equal only when current matches exactly and the ranges are equal.
        return this.current == spec.current && this.range.equals(spec.range);
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, using the usual 31 multiplier.
        return Float.hashCode(this.current) * 31 + this.range.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the range as start..end.
        return "ProgressBarRangeInfo(current=" + this.current + ", range=" + this.range.start + ".." + this.range.end + ")";
    }
}
