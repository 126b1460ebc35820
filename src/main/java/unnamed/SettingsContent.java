/*
 * Composes one of two voice settings sections for the captured settings and change callback: kind
 * 0 shows the relay section, and any other kind shows the UI section.
 */
package unnamed;

public final class SettingsContent implements ComposableLambda {
    public final byte kind;
    public final VoiceSettings settings;
    public final ActionCallback2 onChange;

    public SettingsContent(VoiceSettings settings, ActionCallback2 onChange, int changed, byte kind) {
        this.kind = kind;
        this.settings = settings;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        VoiceSettings voiceSettings = settings;
        ActionCallback2 onNavigate = onChange;
        Composer composer = (Composer) arg0;
        switch (this.kind) {
            case 0:
                // Both branches pass the same fixed changed flags through updateChangedFlags.
                AnimationDefaults.relaySettingsSection(voiceSettings, onNavigate, composer, ComposerUtils.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                AnimationDefaults.uiSettingsSection(voiceSettings, onNavigate, composer, ComposerUtils.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
