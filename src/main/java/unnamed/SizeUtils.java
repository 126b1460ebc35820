/*
 * Works on sizes packed into one long, reading the two floats through DrawScope.unpackX and
 * unpackY.
 */
package unnamed;

/**
 * Helpers for sizes packed as float width (high bits) and height (low bits).
 */
public final class SizeUtils {
    /** The size that is not given: NaN by NaN. */
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;

    private SizeUtils() {
    }

    public static boolean isUnspecified(long size) {
        // Compares bits, so only this exact NaN pattern counts as unspecified.
        return size == UNSPECIFIED;
    }

    public static boolean equalsSize(long size, long other) {
        // Bitwise equality: two NaN sizes with the same bits are equal, while sides of 0.0 and
        // -0.0 differ.
        return size == other;
    }

    /** Whether the size has no area: its width or its height is zero or less. */
    public static boolean isEmpty(long size) {
        // Comparisons with NaN are false, so the unspecified size is not empty.
        return DrawScope.unpackX(size) <= 0.0F || DrawScope.unpackY(size) <= 0.0F;
    }

    public static float minDimension(long size) {
        // Absolute values are taken first, so a width of -3 and a height of 5 give 3.
        return Math.min(Math.abs(DrawScope.unpackX(size)), Math.abs(DrawScope.unpackY(size)));
    }
}
