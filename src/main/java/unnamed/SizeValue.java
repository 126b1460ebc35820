/*
 * Wraps a packed size so it can be passed as an object, as SizeChangedNode does, with equality and
 * hash taken from the packed value.
 */
package unnamed;

/** A whole-pixel size: width in the high 32 bits and height in the low 32 bits of packed. */
public final class SizeValue {
    public final long packed;

    public SizeValue(long packed) {
        this.packed = packed;
    }

    /** Whether two packed sizes are the same size. */
    public static boolean isEqualTo(long packed, long other) {
        return packed == other;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SizeValue && ((SizeValue) other).packed == this.packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        // The arithmetic shift and int cast take the high 32 bits as the width, and the plain cast
        // keeps the low 32 bits as the height: packed 0x0000006400000032L prints "100 x 50".
        return (int) (this.packed >> 32) + " x " + (int) this.packed;
    }
}
