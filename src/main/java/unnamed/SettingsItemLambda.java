/*
 * Recomposition callback for a settings item. Only kind 1 is handled: it calls
 * AnimationDefaults.settingsItem again with the saved title, value, content and flags.
 */
package unnamed;

/**
 * Composes a settings item again: kind 1 with its title, value and content, and the defaults
 * mask of the arguments left out.
 */
public final class SettingsItemLambda implements ComposableLambda {
    public final String title;
    public final String value;
    public final TrackedComposable content;
    public final int changed;
    /**
     * Mask of the arguments the original call left to their defaults. It is passed back unchanged.
     */
    public final int defaults;
    public final byte kind;

    public SettingsItemLambda(String title, String value, TrackedComposable content, int changed, int defaults, byte kind) {
        this.title = title;
        this.value = value;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Any kind other than 1 throws instead of drawing anything.
        if (kind != 1) {
            throw new IllegalStateException("No settings item of kind " + kind);
        }
        // The lowest bit is set on the saved change flags; the defaults mask is not altered.
        AnimationDefaults.settingsItem(title, value, content, (Composer) composer, ComposerUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
