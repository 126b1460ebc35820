/*
 * An animation that jumps rather than interpolates: before the step time passes it yields the
 * initial vector, and afterwards the target, with no start delay.
 */
package unnamed;

public final class StepSelector implements VectorizedAnimation {
    public final int step;

    public StepSelector(int step) {
        this.step = step;
    }

    @Override // unnamed.VectorizedAnimation
    public final int getStep() {
        return this.step;
    }

    @Override // unnamed.VectorizedAnimation
    public final AnimationVector pickByTime(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector velocity) {
        // switches to the target once the step, in milliseconds, has passed
        if (playTimeNanos < this.step * 1000000L) {
            // With step 300, 299,999,999 ns still returns initial and 300,000,000 ns returns
            // target; the multiplication is done in long, so a large step does not overflow.
            return initial;
        }
        return target;
    }

    @Override // unnamed.VectorizedAnimation
    public final AnimationVector pickFirst(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector velocity) {
        // The velocity passes through unchanged, whatever the play time.
        return velocity;
    }

    @Override // unnamed.VectorizedAnimation
    public final int getStartDelay() {
        return 0;
    }
}
