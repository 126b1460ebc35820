/*
 * Compares dp sizes with Float.compare, so 0.0 and -0.0 count as different.
 */
package unnamed;

/**
 * Helpers of sizes in dp.
 */
public abstract class DpUtil {
    /** Equal when both are the same number, NaN equal to NaN. */
    public static boolean isEqual(float dp, float other) {
        return Float.compare(dp, other) == 0;
    }
}
