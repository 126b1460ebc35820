/*
 * Supplies the AnimationSpec defaults from four abstract methods. The animation is never infinite,
 * and its duration is getStep plus getStartDelay, converted from milliseconds to nanoseconds.
 * getValueAt and getEndValueAt forward to pickByTime and pickFirst with the same arguments.
 */
package unnamed;

/**
 * An animation of fixed length: it waits getStep milliseconds, then runs getStartDelay
 * milliseconds. pickByTime gives the value and pickFirst the velocity at a play time.
 */
public interface VectorizedAnimation extends AnimationSpec {
    int getStep();

    int getStartDelay();

    AnimationVector pickByTime(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector velocity);

    AnimationVector pickFirst(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector velocity);

    @Override
    default boolean isInfinite() {
        return false;
    }

    @Override
    default long getDuration(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // The two ints are added first, then widened by the long multiply: a step of 100 and a
        // delay of 200 give 300 * 1000000 = 300000000 ns.
        return (getStep() + getStartDelay()) * 1000000L;
    }

    @Override
    default AnimationVector getValueAt(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return pickByTime(playTime, initialValue, targetValue, initialVelocity);
    }

    @Override
    default AnimationVector getEndValueAt(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return pickFirst(playTime, initialValue, targetValue, initialVelocity);
    }
}
