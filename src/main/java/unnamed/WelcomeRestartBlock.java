/*
 * Stores the arguments of one WelcomeScreen call so recomposition can repeat it; the kind tag
 * selects which call to make, and only one is known.
 */
package unnamed;

/**
 * Recomposes AppUiUtils.WelcomeScreen (kind 1) with the same sign-in and guest actions and change
 * masks.
 */
public final class WelcomeRestartBlock implements ComposableLambda {
    public final ValueProvider onSignIn;
    public final ValueProvider onGuest;
    public final int changed;
    public final byte kind;

    public WelcomeRestartBlock(ValueProvider onSignIn, ValueProvider onGuest, int changed, byte kind) {
        this.onSignIn = onSignIn;
        this.onGuest = onGuest;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        if (kind != 1) {
            // Any kind other than 1 fails loudly rather than composing nothing.
            throw new IllegalStateException("Unknown welcome block " + kind);
        }
        // Bit 0 is set on the stored mask before updateChangedFlags.
        AppUiUtils.WelcomeScreen(onSignIn, onGuest, (Composer) composer, ComposerUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
