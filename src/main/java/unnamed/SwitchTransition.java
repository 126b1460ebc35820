/*
 * Tracks a target state and a settled state, and moves the registered AnimatedValues on each frame
 * that SwitchJob hands to onFrame. A target change seen on a frame restarts every animation and
 * stamps the start time. Later frames pass the time since that start, and once all animations
 * report done, currentState is set to the target.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A transition between states (on and off for a switch): targetState is where it is going,
 * currentState where it last settled. When the target changes, each of its animations
 * (AnimatedValues) starts over toward its new value; frames move them on, and once all are done
 * currentState catches up with the target.
 */
public final class SwitchTransition {
    public final MutableState targetState;
    public final MutableState currentState;
    public final ArrayList animations = new ArrayList();
    /** The frame time the running change began at; Long.MIN_VALUE while none runs. */
    public long startTimeNanos = Long.MIN_VALUE;
    private Object runningTarget;

    public SwitchTransition(Object initial) {
        this.targetState = StateFactoryKt.mutableStateOf(initial);
        this.currentState = StateFactoryKt.mutableStateOf(initial);
        // runningTarget starts at the initial value, so the first frame restarts nothing.
        this.runningTarget = initial;
    }

    public final Object getCurrentState() {
        return this.currentState.getValue();
    }

    /** The change under way, from the current state to the target one. */
    public final Pair getSegment() {
        // Both ends of the pair are equal while no change runs.
        return new Pair(getCurrentState(), this.targetState.getValue());
    }

    /** Moves the animations to frameTimeNanos, restarting the change when the target moved. */
    public final void onFrame(long frameTimeNanos) {
        Object target = this.targetState.getValue();
        if (!EqualsUtil.areEqual(target, this.runningTarget)) {
            this.runningTarget = target;
            // The change's clock starts at the frame that noticed it, not at the moment the target
            // was set.
            this.startTimeNanos = frameTimeNanos;
            for (int i = 0; i < this.animations.size(); i++) {
                AnimatedValues animation = (AnimatedValues) this.animations.get(i);
                animation.restart(animation.target);
            }
        }
        if (this.startTimeNanos == Long.MIN_VALUE) {
            return;
        }
        boolean finished = true;
        for (int i = 0; i < this.animations.size(); i++) {
            // The &= operator evaluates every update even after one returns false, so all
            // animations keep moving. Example: a start of 1,000,000,000 and a frame at
            // 1,150,000,000 give each animation 150,000,000 ns.
            finished &= ((AnimatedValues) this.animations.get(i)).update(frameTimeNanos - this.startTimeNanos);
        }
        // With no animations registered, this is true on the first frame after a change, so
        // currentState follows at once.
        if (finished) {
            this.startTimeNanos = Long.MIN_VALUE;
            this.currentState.setValue(target);
        }
    }
}
