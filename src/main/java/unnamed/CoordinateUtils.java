/*
 * Holds a helper that shifts a packed handle position by one pixel.
 */
package unnamed;

/** Helpers for packed offsets (x in the high 32 float bits, y in the low). */
public final class CoordinateUtils {
    private CoordinateUtils() {
    }

    /**
     * A handle position moved up by one pixel, so that a point on the bottom edge of a line falls
     * inside that line rather than on the next one.
     */
    public static long adjust(long position) {
        // Only y changes: a handle at (12, 40) becomes (12, 39).
        return DrawScope.pack(DrawScope.unpackX(position), DrawScope.unpackY(position) - 1.0F);
    }
}
