package unnamed;

/**
 * Composes a text again: kind 1 the settings hint text.
 */
public final class TextLambda implements ComposableLambda {
    public final byte kind;
    public final int changed;
    public final String text;

    public TextLambda(byte kind, int changed, String text) {
        this.kind = kind;
        this.changed = changed;
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        if (kind != 1) {
            throw new IllegalStateException("No text of kind " + kind);
        }
        AnimationDefaults.settingsHint(text, (Composer) composer, ComposerUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
