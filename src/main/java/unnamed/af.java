/*
 * Helper over System.arraycopy that takes a start and an end instead of a length.
 */
package unnamed;

/**
 * Static helpers of arrays.
 */
public class af {
    protected af() {
    }

    /** Copies source[start, end) into destination from destinationOffset on. */
    public static void W(int destinationOffset, int start, int end, byte[] source, byte[] destination) {
        // W(2, 1, 4, src, dst) copies src[1..3] into dst[2..4].
        System.arraycopy(source, start, destination, destinationOffset, end - start);
    }
}
