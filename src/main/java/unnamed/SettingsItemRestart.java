/*
 * Recomposition callback that calls VoiceControlPanels.showSettingsItem again with all nine
 * arguments of the original call, its change flags and its defaults mask.
 */
package unnamed;

/**
 * The restart block of VoiceControlPanels.showSettingsItem: reruns it with its arguments and defaults.
 */
public final class SettingsItemRestart implements ComposableLambda {
    public final String value;
    public final ActionCallback2 onValueChange;
    public final String label;
    public final ComposeModifier modifier;
    public final String placeholder;
    public final boolean isPassword;
    public final int keyboardType;
    public final int imeAction;
    public final boolean singleLine;
    /**
     * Change flags of the original call. The lowest bit is set on them before every rerun.
     */
    public final int changed;
    /**
     * Mask of the arguments left to defaults, so the rerun fills them the same way.
     */
    public final int defaults;

    public SettingsItemRestart(String value, ActionCallback2 onValueChange, String label, ComposeModifier modifier, String placeholder, boolean isPassword, int keyboardType, int imeAction, boolean singleLine, int changed, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.isPassword = isPassword;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.singleLine = singleLine;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Arguments go back in the original order. The composer passed to invoke is used, and the
        // flags passed to invoke are ignored.
        VoiceControlPanels.showSettingsItem(this.value, this.onValueChange, this.label, this.modifier, this.placeholder, this.isPassword, this.keyboardType,
                this.imeAction, this.singleLine, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
