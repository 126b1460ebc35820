/*
 * Stores the arguments of one showMediaControls call so the composer can run that call again.
 * invoke takes its flags from the stored changed value with bit 0 set, passed through
 * ComposerUtils.updateChangedFlags, and not from its own second argument; the same callbacks and
 * content lambda are reused on every rerun.
 */
package unnamed;

/**
 * The restart block of VoiceControlPanels.showMediaControls: reruns it with its arguments.
 */
public final class MediaControlsRestart implements ComposableLambda {
    public final boolean micOn;
    public final boolean soundOn;
    public final ValueProvider onMicClick;
    public final ValueProvider onSoundClick;
    public final ComposableLambda extraContent;
    public final boolean sharing;
    public final ValueProvider onShareClick;
    public final int changed;

    public MediaControlsRestart(boolean micOn, boolean soundOn, ValueProvider onMicClick, ValueProvider onSoundClick, ComposableLambda extraContent, boolean sharing, ValueProvider onShareClick, int changed) {
        this.micOn = micOn;
        this.soundOn = soundOn;
        this.onMicClick = onMicClick;
        this.onSoundClick = onSoundClick;
        this.extraContent = extraContent;
        this.sharing = sharing;
        this.onShareClick = onShareClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        VoiceControlPanels.showMediaControls(this.micOn, this.soundOn, this.onMicClick, this.onSoundClick, this.extraContent, this.sharing, this.onShareClick,
                (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
