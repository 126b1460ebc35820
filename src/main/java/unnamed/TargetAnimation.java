/*
 * Describes one animation between two values. The constructor converts both ends into vectors
 * once, and valueAt and isFinishedAt ask spec about a play time using those vectors and the start
 * velocity.
 */
package unnamed;

/**
 * An animation from initialValue to targetValue along spec, read by play time in nanoseconds;
 * the values go through converter to and from AnimationVectors.
 */
public final class TargetAnimation {
    public final AnimationSpec spec;
    public final ValueConverter converter;
    public final Object initialValue;
    public final Object targetValue;
    public final AnimationVector initialVector;
    public final AnimationVector targetVector;
    public final AnimationVector initialVelocity;

    /** A null initialVelocity starts the animation at rest. */
    public TargetAnimation(AnimationSpec spec, ValueConverter converter, Object initialValue, Object targetValue, AnimationVector initialVelocity) {
        this.spec = spec;
        this.converter = converter;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.initialVector = (AnimationVector) converter.convertToVector.invoke(initialValue);
        this.targetVector = (AnimationVector) converter.convertToVector.invoke(targetValue);
        // The at-rest velocity is a zero vector as long as the initial value's vector.
        this.initialVelocity = initialVelocity != null ? initialVelocity : new AnimationVector(new float[this.initialVector.values.length]);
    }

    /** The value playTimeNanos into the animation. */
    public final Object valueAt(long playTimeNanos) {
        // The spec works on vectors; only its result is converted back to a value.
        return converter.convertFromVector.invoke(spec.getValueAt(playTimeNanos, initialVector, targetVector, initialVelocity));
    }

    /** Whether the animation has ended by playTimeNanos; one that never ends is never finished. */
    public final boolean isFinishedAt(long playTimeNanos) {
        // Example: with a duration of 300,000,000 ns, a play time of 299,999,999 is unfinished and
        // 300,000,000 is finished.
        return !spec.isInfinite() && playTimeNanos >= spec.getDuration(initialVector, targetVector, initialVelocity);
    }
}
