/*
 * Turns one radio row's click into a settings change. Kind picks an activation mode, copy builds
 * settings with that mode, and the callback receives the result. The other copy arguments are not
 * used, because the mask keeps those fields.
 */
package unnamed;

/**
 * Click handler of one activation-mode radio row: passes a copy of the settings with the mode of
 * kind (0 VAD, 1 PTT, 2 CONTINUOUS) to the settings callback.
 */
public final class CaptureModeHandler implements ValueProvider {
    public final byte kind;
    public final ActionCallback2 callback;
    public final VoiceSettings settings;

    public CaptureModeHandler(byte kind, ActionCallback2 callback, VoiceSettings settings) {
        this.kind = kind;
        this.callback = callback;
        this.settings = settings;
    }

    @Override
    public final Object getValue() {
        // Any kind other than 0 or 1 falls through to CONTINUOUS, so an unexpected kind still
        // picks a mode.
        ActivationMode mode = this.kind == 0 ? ActivationMode.VAD : this.kind == 1 ? ActivationMode.PTT : ActivationMode.CONTINUOUS;
        // Mask bit 0 is clear, so only the activation mode is taken from the arguments.
        this.callback.invoke(VoiceSettings.copy(this.settings, mode, 0.0f, 0, 0, 0.0f, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, false, false, false, false, 0.0f, false, false, 134217726));
        return Unit.INSTANCE;
    }
}
