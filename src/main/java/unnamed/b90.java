/*
 * Fixed values for fling calculations; c is derived from b when the class loads.
 */
package unnamed;

/**
 * Constants of the fling curve: a the scroll friction, b the deceleration rate and c one less.
 */
public class b90 {
    public static final float a = 0.015f;
    public static final double b = DecayConstants.exponent;
    public static final double c = b - 1.0;

    protected b90() {
    }
}
