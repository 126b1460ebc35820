/*
 * A 256-slot table marking which byte values are present.
 */
package unnamed;

/** A set of byte values, which indexOfAny looks for. */
public final class ByteSet {
    public final boolean[] members = new boolean[256];

    public ByteSet(byte[] bytes) {
        for (byte b : bytes) {
            // & 255 maps a signed byte to 0-255, so -1 lands at slot 255.
            this.members[b & 255] = true;
        }
    }
}
