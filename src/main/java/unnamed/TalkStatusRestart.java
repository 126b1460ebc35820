/*
 * Holds showTalkStatus's arguments and changed flags so the composer can rerun it as a restart
 * block.
 */
package unnamed;

/**
 * The restart block of VoiceControlPanels.showTalkStatus: reruns it with its arguments.
 */
public final class TalkStatusRestart implements ComposableLambda {
    public final boolean talking;
    public final ActionCallback2 onPressChange;
    public final int changed;

    public TalkStatusRestart(boolean talking, ActionCallback2 onPressChange, int changed) {
        this.talking = talking;
        this.onPressChange = onPressChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Passes the saved flags, with bit 1 set, instead of the rerun's own changed argument,
        // which is ignored.
        VoiceControlPanels.showTalkStatus(this.talking, this.onPressChange, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
