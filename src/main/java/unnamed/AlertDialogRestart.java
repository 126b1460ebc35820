/*
 * Holds every argument of one AnimationDefaults.styledAlertDialog call, so the composer can redo
 * that call when the group must recompose. invoke takes the composer as its first argument and
 * ignores the second.
 */
package unnamed;

/**
 * Composes the styled alert dialog again with the arguments it was given, and the defaults mask
 * of those left out.
 */
public final class AlertDialogRestart implements ComposableLambda {
    public final ValueProvider onDismiss;
    public final TrackedComposable confirmButton;
    public final ComposeModifier modifier;
    public final ComposableLambda dismissButton;
    public final ComposableLambda icon;
    public final ComposableLambda text;
    public final Shape shape;
    public final long containerColor;
    public final long iconColor;
    public final long titleColor;
    public final long textColor;
    public final DialogOptions properties;
    public final int changed;
    /**
     * Bit mask of the parameters left out at the first call; the dialog fills those in itself.
     */
    public final int defaults;

    public AlertDialogRestart(ValueProvider onDismiss, TrackedComposable confirmButton, ComposeModifier modifier, ComposableLambda dismissButton,
            ComposableLambda icon, ComposableLambda text, Shape shape, long containerColor, long iconColor, long titleColor, long textColor,
            DialogOptions properties, int changed, int defaults) {
        this.onDismiss = onDismiss;
        this.confirmButton = confirmButton;
        this.modifier = modifier;
        this.dismissButton = dismissButton;
        this.icon = icon;
        this.text = text;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconColor = iconColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.properties = properties;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // changed | 1 sets the lowest flag bit, which forces the call to run again, and
        // updateChangedFlags adjusts the saved flags for the restart. defaults is passed back as
        // is.
        AnimationDefaults.styledAlertDialog(onDismiss, confirmButton, modifier, dismissButton, icon, text, shape, containerColor, iconColor,
                titleColor, textColor, properties, (Composer) composer, ComposerUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
