/*
 * One object serves as both the dialog's button row and the Save action, because invoke passes
 * this as Save's click handler. getValue reads all six form states at click time, trims the name
 * and address, and hands an AccountEntry to onSave; user and password go through untrimmed. invoke
 * composes Delete only when onDelete is not null, then Cancel, then Save.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * The buttons of the saved-server dialog: Delete (only when editing a saved server), Cancel, and
 * Save, which is enabled once an address is filled in. As a ValueProvider it is Save's click: the
 * entry is built from the form's states, a port that is not a number counting as none.
 */
public final class FavouriteConfirmLambda implements ComposableFunction3, ValueProvider {
    public final ValueProvider onDelete;
    public final ValueProvider onDismiss;
    public final ActionCallback2 onSave;
    public final MutableState nameState;
    public final MutableState addressState;
    public final MutableState userState;
    public final MutableState passwordState;
    public final MutableState channelState;
    public final MutableState portState;

    public FavouriteConfirmLambda(ValueProvider onDelete, ValueProvider onDismiss, ActionCallback2 onSave, MutableState nameState, MutableState addressState, MutableState userState,
            MutableState passwordState, MutableState channelState, MutableState portState) {
        this.onDelete = onDelete;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
        this.nameState = nameState;
        this.addressState = addressState;
        this.userState = userState;
        this.passwordState = passwordState;
        this.channelState = channelState;
        this.portState = portState;
    }

    @Override
    public Object getValue() {
        Integer port;
        try {
            // Example: " 9987 " becomes 9987, while an empty port or "abc" throws
            // NumberFormatException and becomes null.
            port = Integer.valueOf(((String) portState.getValue()).trim());
        } catch (NumberFormatException e) {
            port = null;
        }
        onSave.invoke(new AccountEntry(((String) nameState.getValue()).trim(), ((String) addressState.getValue()).trim(), (String) userState.getValue(),
                (String) passwordState.getValue(), channelState.getValue(), port));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body runs unless the 0x11 bits of changed equal exactly 16; if they do,
        // skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            if (onDelete != null) {
                // Each branch opens a replace group with its own key, so adding or removing Delete
                // switches groups instead of shifting the slots of the buttons that follow.
                composer.startReplaceGroup(-2063018430);
                ConfirmDialogs.button(StringResources.stringResource(R.string.delete, composer), ButtonStyle.DANGER, false, null, onDelete, composer, 0, 12);
            } else {
                composer.startReplaceGroup(-2062871104);
            }
            // Closes whichever of the two groups was started above.
            composer.endGroup();
            ConfirmDialogs.button(StringResources.stringResource(R.string.cancel, composer), null, false, null, onDismiss, composer, 0, 14);
            // The form shows nameState in its address field (favouriteDialog hands the states on that way round).
            boolean filled = !((String) nameState.getValue()).trim().isEmpty();
            // Passing this as the click handler makes Save run getValue.
            ConfirmDialogs.button(StringResources.stringResource(R.string.settings_save, composer), ButtonStyle.PRIMARY, filled, null, this, composer, 0, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
