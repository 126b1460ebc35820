/*
 * Holds the arguments of one showWarningBanner call so the composer can call it again on
 * recomposition with the same message, dismiss action, modifier and padding.
 */
package unnamed;

/**
 * The restart block of VoiceControlPanels.showWarningBanner: reruns it with its arguments.
 */
public final class WarningBannerRestart implements ComposableLambda {
    public final String message;
    public final ValueProvider onDismiss;
    public final ComposeModifier modifier;
    public final float padding;
    public final int changed;

    public WarningBannerRestart(String message, ValueProvider onDismiss, ComposeModifier modifier, float padding, int changed) {
        this.message = message;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.padding = padding;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // this.changed is the mask stored from the first call, with bit 0 set before it goes
        // through updateChangedFlags.
        VoiceControlPanels.showWarningBanner(this.message, this.onDismiss, this.modifier, this.padding, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
