package unnamed;

/**
 * Composes the settings panel again with the arguments of its last call; defaults keeps which
 * arguments were left to their defaults.
 */
public final class SettingsPanelLambda implements ComposableLambda {
    public final VoiceSettings voiceSettings;
    public final String nickname;
    public final ContextHolder contextHolder;
    public final ValueProvider onClose;
    public final int initialTab;
    public final ComposeModifier modifier;
    public final AvatarInfo avatarInfo;
    public final boolean compact;
    public final int changed;
    public final int defaults;

    public SettingsPanelLambda(VoiceSettings voiceSettings, String nickname, ContextHolder contextHolder, ValueProvider onClose, int initialTab, ComposeModifier modifier,
            AvatarInfo avatarInfo, boolean compact, int changed, int defaults) {
        this.voiceSettings = voiceSettings;
        this.nickname = nickname;
        this.contextHolder = contextHolder;
        this.onClose = onClose;
        this.initialTab = initialTab;
        this.modifier = modifier;
        this.avatarInfo = avatarInfo;
        this.compact = compact;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        AnimationDefaults.settingsPanel(voiceSettings, nickname, contextHolder, onClose, initialTab, modifier, avatarInfo, compact, (Composer) composer,
                ComposerUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
