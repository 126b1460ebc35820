/*
 * A mutable time and value pair, overwritten in place rather than reallocated.
 */
package unnamed;

/**
 * One sample of a position, taken at time (milliseconds); reused as the ring buffer turns.
 */
public final class TimedSample {
    public long time;
    public float dataPoint;
}
