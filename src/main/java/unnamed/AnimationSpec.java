/*
 * Declares what an animation spec must answer. From a play time in nanoseconds and the initial
 * value, target and initial velocity as vectors, it gives the value, the velocity, the duration,
 * and whether it ever ends.
 */
package unnamed;

/**
 * An animation over AnimationVectors: the value and the velocity at a play time (nanoseconds) on
 * the way from an initial value to a target, and how long it takes.
 */
public interface AnimationSpec {
    /** True when the animation never ends, so it has no duration. */
    boolean isInfinite();

    /** The velocity at playTime. */
    AnimationVector getEndValueAt(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    /** The length in nanoseconds. */
    long getDuration(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    /**
     * The value at playTime, from the same three vectors that the velocity is computed from.
     */
    AnimationVector getValueAt(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);
}
