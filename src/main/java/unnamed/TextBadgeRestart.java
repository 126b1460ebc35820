/*
 * Captures the arguments of one showTextBadge call so the composition can run it again with the
 * same values and defaults.
 */
package unnamed;

/**
 * The restart block of VoiceControlPanels.showTextBadge: reruns it with its arguments and defaults.
 */
public final class TextBadgeRestart implements ComposableLambda {
    public final String text;
    public final boolean selected;
    public final ComposeModifier modifier;
    public final ValueProvider onClick;
    public final int changed;
    public final int defaults;

    public TextBadgeRestart(String text, boolean selected, ComposeModifier modifier, ValueProvider onClick, int changed, int defaults) {
        this.text = text;
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument of invoke goes unused; bit 0 is set on the captured changed flags
        // before updateChangedFlags, and defaults pass through unchanged.
        VoiceControlPanels.showTextBadge(this.text, this.selected, this.modifier, this.onClick, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
