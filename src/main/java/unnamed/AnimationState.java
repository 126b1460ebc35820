/*
 * Holds the live state of an animation: the current value in observable mutable state, its
 * velocity as an animation vector, frame and finish timestamps and a running flag. A type
 * converter maps between values and vectors, both to build a zero velocity when none is given and
 * to print the velocity back in value form.
 */
package unnamed;

public final class AnimationState implements ReadableState {
    public final ValueConverter typeConverter;
    public final MutableState valueState;
    public AnimationVector velocity;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;
    public boolean isRunning;

    /**
     * A given velocity is copied so later changes by the caller do not reach this state; without
     * one, the initial value is converted to a vector and reset to zero, giving a velocity of
     * matching shape.
     */
    public AnimationState(ValueConverter converter, Object initialValue, AnimationVector velocity, long lastFrameTime, long finishedTime, boolean running) {
        this.typeConverter = converter;
        this.valueState = StateFactoryKt.mutableStateOf(initialValue);
        AnimationVector vector;
        if (velocity != null) {
            vector = ModifierNodeKt.copyVector(velocity);
        } else {
            vector = (AnimationVector) converter.convertToVector.invoke(initialValue);
            vector.reset();
        }
        this.velocity = vector;
        this.lastFrameTimeNanos = lastFrameTime;
        this.finishedTimeNanos = finishedTime;
        this.isRunning = running;
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }

    @Override
    public final String toString() {
        Object v = this.valueState.getValue();
        // Velocity is converted back through the converter so it prints in the same form as the
        // value.
        Object velocityValue = this.typeConverter.convertFromVector.invoke(this.velocity);
        boolean running = this.isRunning;
        long last = this.lastFrameTimeNanos;
        long finished = this.finishedTimeNanos;
        return "AnimationState(value=" + v + ", velocity=" + velocityValue + ", isRunning=" + running + ", lastFrameTimeNanos=" + last + ", finishedTimeNanos=" + finished + ")";
    }

    /**
     * Bit 4 of mask drops the given velocity, so a zero velocity is derived from the initial
     * value; both timestamps start at Long.MIN_VALUE and the state starts as not running.
     */
    public AnimationState(ValueConverter converter, Object initialValue, AnimationVector velocity, int mask) {
        this(converter, initialValue, (mask & 4) != 0 ? null : velocity, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }
}
