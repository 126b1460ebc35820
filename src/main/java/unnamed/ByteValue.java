/*
 * Wraps a single byte value.
 */
package unnamed;

public final class ByteValue extends BaseValue {
    public final byte value;

    public ByteValue(int i) {
        // Keeps only the low 8 bits, so 200 becomes -56 and 256 becomes 0.
        byte b = (byte) i;
        this.value = b;
    }
}
