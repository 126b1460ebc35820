package unnamed;

/**
 * Composes the volume slider again with its value, range, steps and change callback.
 */
public final class SliderLambda implements ComposableLambda {
    public final float value;
    public final FloatRange range;
    public final int steps;
    public final ActionCallback2 onChange;
    public final int changed;

    public SliderLambda(float value, FloatRange range, int steps, ActionCallback2 onChange, int changed) {
        this.value = value;
        this.range = range;
        this.steps = steps;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AnimationDefaults.volumeSlider(value, range, steps, onChange, (Composer) composer, ComposerUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
