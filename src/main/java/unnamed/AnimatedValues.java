package unnamed;

/**
 * One value animated by a transition (a SwitchTransition): valueState holds the value the running
 * change has reached, on its way from where it stood when the change began to target, along spec.
 */
public final class AnimatedValues {
    public final MutableState valueState;
    public AnimatedState spec;
    public Object from;
    public Object target;

    public AnimatedValues(Object initial, AnimatedState spec) {
        this.valueState = StateFactoryKt.mutableStateOf(initial);
        this.spec = spec;
        this.from = initial;
        this.target = initial;
    }

    /** Begins a new change toward newTarget from the value shown now. */
    public final void restart(Object newTarget) {
        this.from = this.valueState.getValue();
        this.target = newTarget;
    }

    /** Sets the value reached playTimeNanos into the change; true once the change is over. */
    public final boolean update(long playTimeNanos) {
        // A missing spec or a non-positive duration counts as finished at once.
        float fraction = spec == null || spec.durationMillis <= 0 ? 1.0F : playTimeNanos / (spec.durationMillis * 1_000_000.0F);
        if (fraction >= 1.0F || EqualsUtil.areEqual(from, target)) {
            valueState.setValue(target);
            return true;
        }
        // from and target must be Numbers, and the value written is a Float. Example: 0 to 10 over
        // 200 ms, at 100 ms, is fraction 0.5 and sets 5.
        float start = ((Number) from).floatValue();
        float stop = ((Number) target).floatValue();
        valueState.setValue(start + (stop - start) * spec.ease(fraction));
        return false;
    }
}
