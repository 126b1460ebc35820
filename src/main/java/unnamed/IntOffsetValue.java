/*
 * Boxes one packed offset long so it can be used as an object, with equality and hashing by the
 * packed bits and printing through IntOffsets.
 */
package unnamed;

/** A whole-pixel offset: x in the high 32 bits and y in the low 32 bits of packed. */
public final class IntOffsetValue {
    public final long packed;

    public IntOffsetValue(long packed) {
        this.packed = packed;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof IntOffsetValue && ((IntOffsetValue) other).packed == this.packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        // Prints the unpacked pair, so a value packed from 3 and -4 shows as "(3, -4)".
        return "(" + IntOffsets.x(this.packed) + ", " + IntOffsets.y(this.packed) + ")";
    }
}
