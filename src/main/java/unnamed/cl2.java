/*
 * Holds the one-argument function that turns a value into its animation vector.
 */
package unnamed;

/**
 * Converts a value to the animation vector that animates it.
 */
public final class cl2 {
    /** From a value to its vector. */
    public final oi0 a;

    public cl2(oi0 a) {
        this.a = a;
    }
}
