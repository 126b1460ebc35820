/*
 * Recomposition callback that calls AnimationDefaults.settingsDialog again with the six arguments
 * and change flags it saved.
 */
package unnamed;

/**
 * Composes the settings dialog again with the arguments of its last call.
 */
public final class SettingsDialogLambda implements ComposableLambda {
    public final VoiceSettings voiceSettings;
    public final String defaultTab;
    public final ContextHolder contextHolder;
    public final ValueProvider onClose;
    public final int initialTab;
    public final AvatarState avatarInfo;
    /**
     * Change flags of the original call, reused on every recomposition.
     */
    public final int changed;

    public SettingsDialogLambda(VoiceSettings voiceSettings, String defaultTab, ContextHolder contextHolder, ValueProvider onClose, int initialTab, AvatarState avatarInfo, int changed) {
        this.voiceSettings = voiceSettings;
        this.defaultTab = defaultTab;
        this.contextHolder = contextHolder;
        this.onClose = onClose;
        this.initialTab = initialTab;
        this.avatarInfo = avatarInfo;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The second argument of invoke is ignored; the lowest bit is set on the saved flags
        // before they are passed on.
        AnimationDefaults.settingsDialog(voiceSettings, defaultTab, contextHolder, onClose, initialTab, avatarInfo, (Composer) composer, ComposerUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
