/*
 * Stores a fling's end result and reads position and velocity along it from LookupTable, scaled by
 * distance, duration and the sign of initialVelocity.
 */
package unnamed;

/**
 * Where a fling that starts at initialVelocity (px per second) comes to rest: how far it travels
 * (distance, in px) and for how long (duration, in ms).
 */
public final class DecayEstimate {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public DecayEstimate(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    /** The signed distance travelled time ms after the start, read off the fling spline. */
    public float position(long time) {
        // A zero or negative duration counts as finished and reads the spline at fraction 1.
        float fraction = duration > 0L ? time / (float) duration : 1.0F;
        return distance * Math.signum(initialVelocity) * LookupTable.position(fraction);
    }

    /** The velocity in px per second time ms after the start. */
    public float velocity(long time) {
        if (duration <= 0L) {
            return 0.0F;
        }
        // The slope times distance / duration gives px per ms; multiplying by 1000 turns it into
        // px per second.
        return LookupTable.velocity(time / (float) duration) * Math.signum(initialVelocity) * distance / duration * 1000.0F;
    }
}
