/*
 * Keeps the stability token of packed scale factors; the private constructor allows no instances.
 */
package unnamed;

/**
 * A scale factor packed in a long: the horizontal scale as float bits in the high 32 bits and the
 * vertical one in the low 32 bits. token is its stability flag for the composer: 0, stable.
 */
public final class ScaleFactor {
    public static final int token = 0;

    private ScaleFactor() {
    }
}
