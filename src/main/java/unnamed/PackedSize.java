/*
 * Wraps a packed float size in an object that has value equality and readable text.
 */
package unnamed;

/**
 * A size of floats boxed as one long: width in the high 32 bits and height in the low 32 bits
 * (see SizeUtils for the helpers on the long).
 */
public final class PackedSize {
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hash use only the packed bits, so two boxes of the same size are equal.
        return other instanceof PackedSize && ((PackedSize) other).packedValue == this.packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        // The unspecified marker prints by name and is not shown as unpacked floats.
        if (SizeUtils.isUnspecified(this.packedValue)) {
            return "Size.Unspecified";
        }
        return "Size(" + DrawScope.unpackX(this.packedValue) + ", " + DrawScope.unpackY(this.packedValue) + ')';
    }
}
