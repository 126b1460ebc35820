/*
 * Content block of the settings dialog. It lays out the settings panel full width with 16 padding,
 * or skips when the composer finds nothing to redo. Every argument is passed through unchanged
 * from the fields set at construction.
 */
package unnamed;

/**
 * The content of the settings dialog: the full settings panel, not compact, across the window's
 * width inside a 16 dp margin.
 */
public final class SettingsDialogContent implements ComposableLambda {
    public final VoiceSettings voiceSettings;
    public final String defaultTab;
    public final ContextHolder contextHolder;
    public final ValueProvider onClose;
    public final int initialTab;
    public final AvatarState avatarInfo;

    public SettingsDialogContent(VoiceSettings voiceSettings, String defaultTab, ContextHolder contextHolder, ValueProvider onClose, int initialTab, AvatarState avatarInfo) {
        this.voiceSettings = voiceSettings;
        this.defaultTab = defaultTab;
        this.contextHolder = contextHolder;
        this.onClose = onClose;
        this.initialTab = initialTab;
        this.avatarInfo = avatarInfo;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Runs the body only when the composer decides it should. Otherwise the group is skipped
        // and the panel keeps its last layout.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Fills the width first, then pads all sides by 16, so the panel sits 16 inside the
            // window edges.
            ComposeModifier modifier = UiTokens.paddingAll(SizeUtil.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), 16.0F);
            // The false argument is the full, not compact, layout; the caller's changed flags are
            // not passed on.
            AnimationDefaults.settingsPanel(voiceSettings, defaultTab, contextHolder, onClose, initialTab, modifier, avatarInfo, false, composer, 0, 0x80);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
