/*
 * Holds showTalkButton's arguments and changed flags so the composer can rerun it as a restart
 * block.
 */
package unnamed;

/**
 * The restart block of VoiceControlPanels.showTalkButton: reruns it with its arguments.
 */
public final class TalkButtonRestart implements ComposableLambda {
    public final boolean pressed;
    public final ActionCallback2 onPressChange;
    public final ComposeModifier modifier;
    public final int changed;

    public TalkButtonRestart(boolean pressed, ActionCallback2 onPressChange, ComposeModifier modifier, int changed) {
        this.pressed = pressed;
        this.onPressChange = onPressChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Reuses the saved flags, with bit 1 set, and ignores the rerun's own changed argument.
        VoiceControlPanels.showTalkButton(this.pressed, this.onPressChange, this.modifier, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
