/*
 * A restart lambda: invoking it calls favouriteDialog again with the arguments captured from its
 * last call and the composer it is given.
 */
package unnamed;

/**
 * Composes the favourite dialog again with the arguments of its last call.
 */
public final class FavouriteDialogLambda implements ComposableLambda {
    public final AccountEntry accountEntry;
    public final ActionCallback2 onSave;
    public final ValueProvider onDelete;
    public final ValueProvider onDismiss;
    public final int changed;

    public FavouriteDialogLambda(AccountEntry accountEntry, ActionCallback2 onSave, ValueProvider onDelete, ValueProvider onDismiss, int changed) {
        this.accountEntry = accountEntry;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // ORing in 1 sets bit 0 of the captured flags before updateChangedFlags adjusts them for
        // the repeated call. The second argument is ignored.
        AnimationDefaults.favouriteDialog(accountEntry, onSave, onDelete, onDismiss, (Composer) composer, ComposerUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
