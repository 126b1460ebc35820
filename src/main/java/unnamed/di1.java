/*
 * Checks a radix: one in 2..36 comes back unchanged.
 */
package unnamed;

/**
 * Static helpers of characters and numbers in text.
 */
public class di1 {
    protected di1() {
    }

    /** The radix itself when it is one of 2..36, else IllegalArgumentException. */
    public static int k(int radix) {
        // E.g. 10 and 36 pass, while 1 and 37 throw.
        if (radix < 2 || radix > 36) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}
