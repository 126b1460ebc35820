package unnamed;

/**
 * An animation spec: a run of durationMillis whose progress follows a smooth ease in and out.
 */
public final class AnimatedState {
    public final int durationMillis;

    public AnimatedState(int durationMillis) {
        this.durationMillis = durationMillis;
    }

    /** The eased progress, from 0 to 1, at fraction of the duration. */
    public float ease(float fraction) {
        // Fractions are clamped first, so -0.5 eases to 0 and 2 eases to 1.
        float t = Math.max(0.0F, Math.min(1.0F, fraction));
        // Smoothstep, 3t² - 2t³: t = 0.25 gives 0.15625 and t = 0.5 gives 0.5, with zero slope at
        // both ends.
        return t * t * (3.0F - 2.0F * t);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnimatedState && ((AnimatedState) other).durationMillis == durationMillis;
    }

    @Override
    public int hashCode() {
        return durationMillis;
    }
}
