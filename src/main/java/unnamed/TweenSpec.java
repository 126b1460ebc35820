/*
 * Interpolates animation vectors over a fixed time, applying the easing to the clamped time
 * fraction. Velocity comes from the difference between two positions sampled one millisecond
 * apart.
 */
package unnamed;

/**
 * Animation of fixed length that moves from the initial value to the target along an easing
 * curve, over duration milliseconds.
 */
public final class TweenSpec implements VectorizedAnimation {
    public final int duration;
    public final FloatTransform easing;

    public TweenSpec(int duration, FloatTransform easing) {
        this.duration = duration;
        this.easing = easing;
    }

    @Override // unnamed.VectorizedAnimation
    public final int getStep() {
        return this.duration;
    }

    @Override // unnamed.VectorizedAnimation
    public final int getStartDelay() {
        // There is no delay, so motion begins at play time 0.
        return 0;
    }

    private float easedFraction(long playTimeNanos) {
        float millis = playTimeNanos / 1000000.0F;
        // The fraction is clamped to [0, 1], and a duration of 0 or less jumps straight to 1. With
        // duration 300, 150 ms gives 0.5 and 600 ms gives 1.
        float fraction = this.duration <= 0 ? 1.0F : Math.max(0.0F, Math.min(1.0F, millis / this.duration));
        // The easing is applied after the clamp, so it only ever sees fractions in [0, 1].
        return this.easing.transform(fraction);
    }

    private static AnimationVector lerp(AnimationVector from, AnimationVector to, float fraction) {
        float[] values = new float[from.values.length];
        for (int i = 0; i < values.length; i++) {
            // Interpolates each component: from 10 to 20 at fraction 0.25 gives 12.5. The length
            // comes from from, so to must be at least as long.
            values[i] = from.values[i] + (to.values[i] - from.values[i]) * fraction;
        }
        return new AnimationVector(values);
    }

    @Override // unnamed.VectorizedAnimation
    public final AnimationVector pickByTime(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector velocity) {
        // velocity is ignored; the position depends only on the time and the two ends.
        return lerp(initial, target, easedFraction(playTimeNanos));
    }

    /** The velocity per second, from the change over the last millisecond. */
    @Override // unnamed.VectorizedAnimation
    public final AnimationVector pickFirst(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector velocity) {
        // The earlier sample is clamped at 0, so at play time 0 both samples are equal and the
        // velocity is 0.
        long previous = Math.max(0L, playTimeNanos - 1000000L);
        AnimationVector now = pickByTime(playTimeNanos, initial, target, velocity);
        AnimationVector before = pickByTime(previous, initial, target, velocity);
        float[] values = new float[now.values.length];
        for (int i = 0; i < values.length; i++) {
            // The change over one millisecond times 1000 is a per-second rate. For example, linear
            // easing from 0 to 100 over 1000 ms changes by 0.1 per ms, which gives 100 per second.
            values[i] = (now.values[i] - before.values[i]) * 1000.0F;
        }
        return new AnimationVector(values);
    }

    @Override
    public final boolean equals(Object other) {
        // Two specs are equal when their durations and easings are equal, so this depends on the
        // easing's own equals.
        return other instanceof TweenSpec && ((TweenSpec) other).duration == this.duration && ((TweenSpec) other).easing.equals(this.easing);
    }

    @Override
    public final int hashCode() {
        return this.duration * 31 + this.easing.hashCode();
    }
}
