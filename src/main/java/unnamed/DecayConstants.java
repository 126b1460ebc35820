/*
 * Holds the fling deceleration exponent, computed once; the protected constructor allows only
 * subclasses.
 */
package unnamed;

/**
 * Constants of the fling curve.
 */
public class DecayConstants {
    /** The deceleration rate of a fling, ln(0.78) / ln(0.9). */
    public static final double exponent = Math.log(0.78d) / Math.log(0.9d);

    protected DecayConstants() {
    }
}
