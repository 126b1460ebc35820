package unnamed;

/**
 * Composes a settings part again from four values: kind 7 the general section (the settings,
 * the nickname, its setter and the settings setter).
 */
public final class FourValueLambda implements ComposableLambda {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
    public final byte kind;

    public FourValueLambda(Object first, Object second, Object third, Object fourth, int changed, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        if (kind != 7) {
            throw new IllegalStateException("No content of kind " + kind);
        }
        AnimationDefaults.generalSettingsSection((VoiceSettings) first, (String) second, (ActionCallback2) third, (ActionCallback2) fourth,
                (Composer) composer, ComposerUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
