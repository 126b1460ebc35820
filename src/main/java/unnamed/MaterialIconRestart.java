/*
 * Stores the arguments of one MaterialIcon call so the composer can run that call again. invoke
 * takes its flags from the stored changed value with bit 0 set, passed through
 * ComposerUtils.updateChangedFlags, and not from its own second argument. The defaults mask is
 * passed on unchanged, and every stored value is reused as it was on each rerun.
 */
package unnamed;

/**
 * The restart block of ProfileComponents.MaterialIcon: reruns it with its arguments and defaults.
 * kind tells which of MaterialIcon's exits registered it (0 shield, 1 no icon path, 2 icon image,
 * 3 no icon); every kind reruns the same call.
 */
public final class MaterialIconRestart implements ComposableLambda {
    public final long iconId;
    public final String name;
    public final float size;
    public final int changed;
    public final int defaults;
    public final byte kind;

    public MaterialIconRestart(long iconId, String name, float size, int changed, int defaults, byte kind) {
        this.iconId = iconId;
        this.name = name;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ProfileComponents.MaterialIcon(this.iconId, this.name, this.size, (Composer) composer,
                ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
