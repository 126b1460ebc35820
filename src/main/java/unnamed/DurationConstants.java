/*
 * Holder of shared duration constants; only subclasses or this package can create instances.
 */
package unnamed;

/**
 * Constants of encoded durations.
 */
public class DurationConstants {
    /** Nanoseconds in a millisecond, the step between the two encoded ranges. */
    public static final int value = 1000000;

    protected DurationConstants() {
    }
}
