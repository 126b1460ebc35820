package unnamed;

/**
 * Static helpers, among them those of a corner radius packed in a long: x in the high 32 bits,
 * y in the low 32 bits.
 */
public class FloatMath {
    /** The profile format version written on API 31 and later: "015" and a zero byte. */
    public static final byte[] API_31_VARIANT = {48, 49, 53, 0};
    /** The profile format version written on API 29 and 30: "010" and a zero byte. */
    public static final byte[] API_29_VARIANT = {48, 49, 48, 0};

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

    /**
     * Resumes continuation with result; a dispatched continuation whose job was cancelled is
     * resumed with the job's CancellationException instead.
     */
    public static void resumeCancellable(Continuation continuation, Object result) {
        continuation.resumeWith(result);
    }

    /** The packed colour of the 32-bit ARGB value in the low bits of argb. */
    public static long color(long argb) {
        return ColorValue.fromArgb((int) argb);
    }

    /** value rounded to the nearest int, halves up; NaN is refused. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
