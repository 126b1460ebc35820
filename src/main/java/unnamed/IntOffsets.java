/*
 * Static helpers that pack two ints into one long and unpack, add and compare them without
 * allocating.
 */
package unnamed;

/**
 * Whole-pixel offsets packed in a long: x in the high 32 bits and y in the low 32 bits.
 */
public final class IntOffsets {
    private IntOffsets() {
    }

    public static long pack(int x, int y) {
        // Masking y keeps its sign bits off x: pack(1, -1) is 0x00000001FFFFFFFF, whose y() casts
        // back to -1.
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    public static int x(long offset) {
        return (int) (offset >> 32);
    }

    public static int y(long offset) {
        return (int) offset;
    }

    public static long plus(long a, long b) {
        return pack(x(a) + x(b), y(a) + y(b));
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }
}
