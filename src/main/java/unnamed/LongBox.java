/*
 * The statics do the work on raw packed longs: each unpacks both floats, computes and repacks, and
 * a LongBox only wraps one long for use as an object. Equality here, boxed or not, compares all 64
 * bits rather than float values, so 0.0 and −0.0 differ.
 */
package unnamed;

/**
 * A boxed offset: x in the high 32 bits and y in the low 32 bits of one long, each a float. The
 * statics work on the packed long itself.
 */
public final class LongBox {
    public static final long UNSPECIFIED = 0x7fc000007fc00000L;

    public final long packedValue;

    public LongBox(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long pack(float x, float y) {
        // y's bits are masked to 32 before the OR, or a negative y would sign-extend and fill x's
        // half with ones; y = −1, for instance, has its sign bit set.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    private static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    private static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static long plus(long a, long b) {
        return pack(x(a) + x(b), y(a) + y(b));
    }

    public static long minus(long a, long b) {
        return pack(x(a) - x(b), y(a) - y(b));
    }

    /** The offset with both parts divided by divisor. */
    public static long divide(int divisor, long packed) {
        // The int divisor is widened to float, so 0 gives infinities or NaN instead of throwing.
        return pack(x(packed) / divisor, y(packed) / divisor);
    }

    /** The length of the offset from the origin. */
    public static float distance(long packed) {
        return (float) Math.sqrt(x(packed) * x(packed) + y(packed) * y(packed));
    }

    /**
     * The offset with both parts set to value, except those whose bit is set in mask: 1 keeps
     * x, 2 keeps y of packed.
     */
    public static long copy(long packed, float value, int mask) {
        // With value 5, mask 1 gives (x of packed, 5), mask 0 gives (5, 5) and mask 3 keeps both
        // parts of packed.
        return pack((mask & 1) != 0 ? x(packed) : value, (mask & 2) != 0 ? y(packed) : value);
    }

    /** The offset with both parts multiplied by factor. */
    public static long scale(float factor, long packed) {
        return pack(x(packed) * factor, y(packed) * factor);
    }

    public static boolean equalValues(long a, long b) {
        return a == b;
    }

    /** "Offset(x, y)" with one decimal each, or "Offset.Unspecified". */
    public static String describe(long packed) {
        // Either part being NaN counts as unspecified, not only the UNSPECIFIED constant.
        if (Float.isNaN(x(packed)) || Float.isNaN(y(packed))) {
            return "Offset.Unspecified";
        }
        return "Offset(" + oneDecimal(x(packed)) + ", " + oneDecimal(y(packed)) + ')';
    }

    private static String oneDecimal(float value) {
        // Math.round rounds halves up, so 2.25 becomes 22.5, then 23, then 2.3, while −2.25 gives
        // −22 and −2.2.
        float rounded = Math.round(value * 10.0f) / 10.0f;
        return String.valueOf(rounded);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof LongBox && ((LongBox) other).packedValue == this.packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }

    /** Whether the packed offsets a and b are the same. */
    public static boolean isEqualTo(long a, long b) {
        return a == b;
    }
}
