package unnamed;

/**
 * The restart block of a voice-panel text with a click action, chosen by kind: 0
 * VoiceControlPanels.showLabelChip, 1 showTitleText. Reruns it with its arguments.
 */
public final class TextActionRestart implements ComposableLambda {
    public final String text;
    public final ValueProvider onClick;
    public final int changed;
    public final byte kind;

    public TextActionRestart(String text, ValueProvider onClick, int changed, byte kind) {
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
        if (this.kind == 0) {
            VoiceControlPanels.showLabelChip(this.text, this.onClick, (Composer) composer, flags);
        } else {
            VoiceControlPanels.showTitleText(this.text, this.onClick, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
