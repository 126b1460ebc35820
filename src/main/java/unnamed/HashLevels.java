/*
 * Counts a hash's leading zero bits, taking the bytes in order and each byte's bits from the
 * lowest up.
 */
package unnamed;

public abstract class HashLevels {

    /**
     * The security level of an identity hash: how many zero bits it starts with, counting each
     * byte from its lowest bit and the bytes from the first.
     */
    public static int levelOf(byte[] hash) {
        int level = 0;
        for (byte item : hash) {
            if (item != 0) {
                // For example, bytes {0, 0x04}: the first byte adds 8, then 0x04 has two trailing
                // zeros, giving 10. Masking with 255 keeps a negative byte's bits.
                return level + Integer.numberOfTrailingZeros(item & 255);
            }
            level += 8;
        }
        return level;
    }
}
