/*
 * A shared marker instance; the private constructor makes companion the only one.
 */
package unnamed;

/**
 * The companion of encoded durations, which the duration helpers touch before encoding.
 */
public final class DurationHolder implements Marker {
    public static final DurationHolder companion = new DurationHolder();

    private DurationHolder() {
    }
}
