package unnamed;

/**
 * Static helpers, among them those of a corner radius packed in a long: x in the high 32 bits,
 * y in the low 32 bits.
 */
public class FloatMath {
    protected FloatMath() {
    }

    public static boolean areEqual(long radius, long other) {
        return radius == other;
    }

    /** "CornerRadius.circular(x)" when x and y match, else "CornerRadius.elliptical(x, y)". */
    public static String format(long radius) {
        float x = Float.intBitsToFloat((int) (radius >> 32));
        float y = Float.intBitsToFloat((int) (radius & 4294967295L));
        if (x == y) {
            return "CornerRadius.circular(" + CommonUtils.formatFloat(x) + ")";
        }
        return "CornerRadius.elliptical(" + CommonUtils.formatFloat(x) + ", " + CommonUtils.formatFloat(y) + ")";
    }
}
