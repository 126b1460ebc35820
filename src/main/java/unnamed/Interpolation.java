/*
 * Linear interpolation between floats.
 */
package unnamed;

/**
 * Linear interpolation.
 */
public class Interpolation {
    protected Interpolation() {
    }

    /** The value fraction of the way from start to stop. */
    public static float lerp(float start, float stop, float fraction) {
        // Fraction 0 gives start and 1 gives stop; lerp(10, 20, 0.25) is 12.5, and fractions
        // outside 0 to 1 extrapolate.
        return (1.0F - fraction) * start + fraction * stop;
    }
}
