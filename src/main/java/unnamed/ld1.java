/*
 * Wraps a long that packs two floats, x in the high 32 bits and y in the low 32 bits. Static
 * helpers pack, unpack, add, subtract, scale, divide, measure length and format these values.
 * Equality compares the raw bits, so 0.0 and -0.0 differ, while NaNs with identical bits are
 * equal.
 */
package unnamed;

public final class ld1 {
    public final long a;

    public ld1(long a) {
        this.a = a;
    }

    /**
     * Masking y to its low 32 bits keeps its sign from spreading into the x half. Example: a(1f,
     * 2f) gives 0x3F80000040000000.
     */
    public static final long a(float x, float y) {
        long high = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | high << 32;
    }

    /**
     * Mask bit 1 keeps the stored x, otherwise x becomes 0. Mask bit 2 keeps the stored y,
     * otherwise the given y is used. Example: mask 1 on (3, 4) with y 9 gives (3, 9).
     */
    public static long b(long packed, float y, int mask) {
        return a((mask & 1) != 0 ? Float.intBitsToFloat((int) (packed >> 32)) : 0.0F,
                (mask & 2) != 0 ? Float.intBitsToFloat((int) (packed & 0xffffffffL)) : y);
    }

    /**
     * Divides both parts by the same divisor; a zero divisor gives infinity or NaN, as float
     * division does.
     */
    public static final long c(float divisor, long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) / divisor;
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) / divisor;
        long high = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | high << 32;
    }

    public static final boolean d(long first, long second) {
        return first == second;
    }

    /**
     * Euclidean length of the pair, worked in float before the square root. Example: (3, 4) gives
     * 5.
     */
    public static final float e(long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL));
        return (float) Math.sqrt(y * y + x * x);
    }

    /**
     * Componentwise first minus second; g below adds componentwise and h scales both parts by one
     * factor.
     */
    public static final long f(long first, long second) {
        float x = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
        float y = Float.intBitsToFloat((int) (first & 0xffffffffL)) - Float.intBitsToFloat((int) (second & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long g(long first, long second) {
        float firstX = Float.intBitsToFloat((int) (first >> 32));
        float x = Float.intBitsToFloat((int) (second >> 32)) + firstX;
        float firstY = Float.intBitsToFloat((int) (first & 0xffffffffL));
        float y = Float.intBitsToFloat((int) (second & 0xffffffffL)) + firstY;
        long high = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | high << 32;
    }

    public static final long h(float factor, long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) * factor;
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) * factor;
        long high = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | high << 32;
    }

    // Both halves holding the NaN bit pattern mark an unspecified value.
    public static String i(long packed) {
        // Both sign bits are masked off before the comparison, so a pair that differs from the
        // marker only in sign also prints as Offset.Unspecified.
        if ((0x7fffffff7fffffffL & packed) != 9205357640488583168L) {
            return "Offset(" + CommonUtils.formatFloat(Float.intBitsToFloat((int) (packed >> 32))) + ", "
                    + CommonUtils.formatFloat(Float.intBitsToFloat((int) (packed & 0xffffffffL))) + ")";
        }
        return "Offset.Unspecified";
    }

    /**
     * Compares only the packed long, which fits hashCode's use of Long.hashCode on the same value.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof ld1) {
            long otherValue = ((ld1) other).a;
            if (this.a == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public final String toString() {
        return i(a);
    }
}
