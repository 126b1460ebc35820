/*
 * An immutable value wrapper around one packed long, compared and hashed by that long alone.
 */
package unnamed;

/**
 * An offset packed in a long: x in the high 32 bits, y in the low 32 bits, as float bits.
 */
public final class ScrollMath {
    public final long packedValue;

    public ScrollMath(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(Object other) {
        // Compares raw bits, so an x or y of 0.0f and one of -0.0f count as different, and
        // identical NaN bits count as equal.
        return other instanceof ScrollMath && ((ScrollMath) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
