/*
 * Holds the state of one running animation: its value and running flag sit in mutable states,
 * while velocity is a plain field.
 */
package unnamed;

/**
 * A running animation as its per-frame callback sees it: the current value, its velocity as a
 * vector of the converter, and cancel, which ends the animation after the current frame.
 */
public final class Controller {
    public final ValueConverter converter;
    public final MutableState valueState;
    public AnimationVector velocityVector;
    public final MutableState runningState;
    /** Told once when the animation is cancelled. */
    public final ValueProvider onCancel;

    public Controller(Object initialValue, ValueConverter converter, AnimationVector velocityVector, ValueProvider onCancel) {
        this.converter = converter;
        this.valueState = StateFactoryKt.mutableStateOf(initialValue);
        this.velocityVector = velocityVector;
        // Starts as running; cancel is the only code here that clears it.
        this.runningState = StateFactoryKt.mutableStateOf(Boolean.TRUE);
        this.onCancel = onCancel;
    }

    /** Marks the animation as no longer running; only the first call tells onCancel. */
    public final void cancel() {
        if (((Boolean) this.runningState.getValue()).booleanValue()) {
            this.runningState.setValue(Boolean.FALSE);
            // onCancel is told by reading its value. The flag is cleared first, so a call made
            // from inside onCancel finds it false and does nothing.
            this.onCancel.getValue();
        }
    }
}
