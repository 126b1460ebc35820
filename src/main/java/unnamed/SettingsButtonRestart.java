/*
 * Recomposition callback that calls VoiceControlPanels.showSettingsButton again with its saved
 * onClick and change flags.
 */
package unnamed;

/**
 * The restart block of VoiceControlPanels.showSettingsButton (kind 0): reruns it with its
 * onClick.
 */
public final class SettingsButtonRestart implements ComposableLambda {
    public final ValueProvider onClick;
    public final int changed;
    public final byte kind;

    public SettingsButtonRestart(ValueProvider onClick, int changed, byte kind) {
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The lowest bit is set on the saved flags before updateChangedFlags. The composer and
        // flags handed to invoke are not used, only those saved here.
        VoiceControlPanels.showSettingsButton(this.onClick, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
