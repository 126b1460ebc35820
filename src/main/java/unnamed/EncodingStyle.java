/*
 * The digit at index n of digits() stands for value n, e.g. 'a' for 10, so a byte 0x3f is written
 * "3f".
 */
package unnamed;

/**
 * How bytes are written as text. Kind 7, the one the app uses, is plain lower-case hex with no
 * separators.
 */
public final class EncodingStyle {
    public final byte kind;

    public EncodingStyle(byte kind) {
        this.kind = kind;
    }

    /** The sixteen digits, from 0 to 15. */
    public String digits() {
        return "0123456789abcdef";
    }
}
