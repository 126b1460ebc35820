/*
 * Static holder of a mutable last-event time and a constant zero packed extension.
 */
package unnamed;

/**
 * Shared values of pointer handling: uptime is the last event time seen, start the packed
 * extension of a node's touch bounds that a pointer handler has unless it says otherwise (none).
 */
public final class Timing {
    public static int uptime;
    public static final long start = 0L;

    private Timing() {
    }
}
