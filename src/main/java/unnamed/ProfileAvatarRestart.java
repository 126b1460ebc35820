/*
 * Captures every argument of one ProfileAvatar call, so the composer can rerun that call on its
 * own.
 */
package unnamed;

/**
 * The restart block of ProfileComponents.ProfileAvatar: reruns it with its arguments and defaults.
 */
public final class ProfileAvatarRestart implements ComposableLambda {
    public final ClientInfo profile;
    public final String name;
    public final int size;
    public final boolean bordered;
    public final int changed;
    public final int defaults;

    public ProfileAvatarRestart(ClientInfo profile, String name, int size, boolean bordered, int changed, int defaults) {
        this.profile = profile;
        this.name = name;
        this.size = size;
        this.bordered = bordered;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Reuses the changed flags captured at the first call, with bit 0 set, and passes them
        // through updateChangedFlags. The changed argument of invoke is never read, and the
        // defaults mask is passed on unchanged.
        ProfileComponents.ProfileAvatar(this.profile, this.name, this.size, this.bordered, (Composer) composer,
                ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
