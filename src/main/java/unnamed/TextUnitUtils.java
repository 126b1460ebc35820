/*
 * Static helpers pack a type and a float into one long and read them back, and asString renders a
 * unit by its type.
 */
package unnamed;

/**
 * Helpers of a text unit packed in a long: the type in bits 32 to 39 (0 unspecified,
 * 4294967296 sp, 8589934592 em) and the float value in the low 32 bits.
 */
public class TextUnitUtils {
    /**
     * Equal to 0xFF00000000, so only bits 32 to 39 survive the mask; typeOf's result is what
     * asString compares against SP and EM.
     */
    public static final long TYPE_MASK = 1095216660480L;
    public static final long SP = 4294967296L;
    public static final long EM = 8589934592L;
    /** A text unit of no type, which leaves the value to the style. */
    public static final long UNSPECIFIED = TextStyleSpec.UNSPECIFIED_UNIT;

    protected TextUnitUtils() {
    }

    /** The sp unit of the given whole value. */
    public static long fromInt(int value) {
        // The float's raw bits are masked to 32 bits first, so the sign extension of a negative
        // value cannot spill into the type bits; fromInt(12) gives SP ORed with the bits of 12.0f.
        return SP | (Float.floatToRawIntBits((float) value) & 4294967295L);
    }

    /** The sp unit of the given whole value, as fromInt. */
    public static long sp(int value) {
        return fromInt(value);
    }

    public static long typeOf(long unit) {
        return unit & TYPE_MASK;
    }

    public static float valueOf(long unit) {
        return Float.intBitsToFloat((int) (unit & 4294967295L));
    }

    /** The unit of the given type (SP or EM) holding value. */
    public static long pack(float value, long type) {
        return type | (Float.floatToRawIntBits(value) & 4294967295L);
    }

    public static boolean areEqual(long unit, long other) {
        return unit == other;
    }

    /** "Unspecified", or the value followed by ".sp" or ".em". */
    public static String asString(long unit) {
        long type = typeOf(unit);
        if (type == SP) {
            return valueOf(unit) + ".sp";
        }
        if (type == EM) {
            return valueOf(unit) + ".em";
        }
        // Any type other than SP and EM ends here.
        return "Unspecified";
    }
}
