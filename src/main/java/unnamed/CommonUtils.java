/*
 * Formats floats for display with one decimal place.
 */
package unnamed;

public class CommonUtils {
    protected CommonUtils() {
    }

    /**
     * The value rounded half up to one decimal, e.g. 2.25 gives "2.3"; NaN and the infinities are
     * written out.
     */
    public static String formatFloat(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0.0F ? "-Infinity" : "Infinity";
        }
        float shifted = value * 10.0F;
        // The cast truncates toward zero, and the leftover fraction decides rounding away from
        // zero; for example, -2.25 becomes -22.5, which rounds to -23 and prints "-2.3".
        int whole = (int) shifted;
        int rounded = Math.abs(shifted - whole) >= 0.5F ? whole + (shifted < 0.0F ? -1 : 1) : whole;
        // Whole numbers still show a decimal; for example, 3 becomes 30 and prints "3.0".
        return String.valueOf(rounded / 10.0F);
    }
}
