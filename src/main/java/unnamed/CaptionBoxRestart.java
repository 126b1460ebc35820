/*
 * Stores the call's arguments and replays them into showCaptionBox with the composer it is given
 * on recomposition.
 */
package unnamed;

/**
 * The restart block of VoiceControlPanels.showCaptionBox: reruns it with its arguments.
 */
public final class CaptionBoxRestart implements ComposableLambda {
    public final String text;
    public final ComposeModifier modifier;
    public final ValueProvider onClick;
    public final int changed;

    public CaptionBoxRestart(String text, ComposeModifier modifier, ValueProvider onClick, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Setting bit 0, the force bit, of the stored changed flags forces the rerun;
        // updateChangedFlags adjusts the flags before the call.
        VoiceControlPanels.showCaptionBox(this.text, this.modifier, this.onClick, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
