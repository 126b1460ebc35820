/*
 * Wraps one packed long, and equality and hashing use the whole long. Two velocities are equal
 * only when both components have identical float bits, so 0.0 and -0.0 differ.
 */
package unnamed;

/**
 * A velocity in pixels per second: x in the high 32 bits and y in the low 32 bits of packed, as
 * float bits.
 */
public final class VelocityValue {
    public final long packed;

    public VelocityValue(long packed) {
        this.packed = packed;
    }

    private static float readX(long packed) {
        // The cast to int keeps only the top 32 bits, so the sign bits brought in by the
        // arithmetic shift are dropped.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float readY(long packed) {
        // The mask keeps the low 32 bits, which the int cast then reads as y's float bits.
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof VelocityValue && ((VelocityValue) other).packed == this.packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        // A packed value with x 1.5 and y -2.0 prints "(1.5, -2.0) px/sec".
        return "(" + readX(this.packed) + ", " + readY(this.packed) + ") px/sec";
    }
}
