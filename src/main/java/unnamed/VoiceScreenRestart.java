/*
 * Re-runs one of two composable screens with the same inputs when the recomposer calls back,
 * passing the stored change mask with bit 0 set through ComposerUtils.updateChangedFlags.
 */
package unnamed;

/**
 * Composes a screen of the main screen again when its scope is invalidated: kind 18 the voice
 * screen with its two callbacks, kind 19 the main screen itself.
 */
public final class VoiceScreenRestart implements ComposableLambda {
    public final byte kind;
    public final int changed;
    public final ValueProvider onBack;
    public final ActionCallback2 onOpenSettings;

    public VoiceScreenRestart(byte kind, int changed, ValueProvider onBack, ActionCallback2 onOpenSettings) {
        this.kind = kind;
        this.changed = changed;
        this.onBack = onBack;
        this.onOpenSettings = onOpenSettings;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = ComposerUtils.updateChangedFlags(changed | 1);
        // Only 19 picks the main screen; every other kind, 18 included, builds the voice screen
        // with both callbacks.
        if (kind == 19) {
            MainScreenKt.MainScreen(flags, (Composer) composer);
        } else {
            MainScreenKt.VoiceScreen(onBack, onOpenSettings, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
