/*
 * Each query goes to the wrapped animation after play time is folded into one iteration. With
 * reverse set, initial and target are swapped on odd iterations.
 */
package unnamed;

/**
 * An animation that plays a fixed-length animation over and over without end; with reverse set,
 * every second iteration runs from the target back to the initial value.
 */
public final class RepeatableSpec implements AnimationSpec {
    public final VectorizedAnimation animation;
    public final boolean reverse;

    public RepeatableSpec(VectorizedAnimation animation, boolean reverse) {
        this.animation = animation;
        this.reverse = reverse;
    }

    /** Never ends. */
    @Override
    public final boolean isInfinite() {
        return true;
    }

    @Override
    public final long getDuration(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // Long.MAX_VALUE stands for no end, matching isInfinite.
        return Long.MAX_VALUE;
    }

    @Override
    public final AnimationVector getValueAt(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        long iterationTime = iterationTime(playTime);
        // Swapping initial and target values makes an odd iteration run backwards; the velocity is
        // handed over unchanged.
        return backwards(playTime)
                ? this.animation.getValueAt(iterationTime, targetValue, initialValue, initialVelocity)
                : this.animation.getValueAt(iterationTime, initialValue, targetValue, initialVelocity);
    }

    @Override
    public final AnimationVector getEndValueAt(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        long iterationTime = iterationTime(playTime);
        return backwards(playTime)
                ? this.animation.getEndValueAt(iterationTime, targetValue, initialValue, initialVelocity)
                : this.animation.getEndValueAt(iterationTime, initialValue, targetValue, initialVelocity);
    }

    private long iterationLength() {
        // One iteration is getStep() plus getStartDelay() of the wrapped animation, times
        // 1,000,000. The floor of 1 keeps the % and / below from dividing by zero when both are 0.
        return Math.max(1L, (this.animation.getStep() + this.animation.getStartDelay()) * 1000000L);
    }

    /** The play time within the current iteration. */
    private long iterationTime(long playTime) {
        // Negative play times count as 0. Example: with an iteration length of 300,000,000, a
        // playTime of 700,000,000 gives 100,000,000 into the third iteration.
        return Math.max(0L, playTime) % iterationLength();
    }

    private boolean backwards(long playTime) {
        // The iteration index is playTime / length, and odd indexes run backwards. With length
        // 300,000,000, playTime 400,000,000 is index 1, so it runs backwards when reverse is set;
        // 700,000,000 is index 2 and runs forwards.
        return this.reverse && (Math.max(0L, playTime) / iterationLength()) % 2 == 1;
    }
}
