/*
 * One object is both the composed button row and the confirm click: it passes itself as the
 * confirm button's action, so getValue runs on confirm.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * The buttons of a server link's dialog: cancel (onDismiss) and confirmLabel, which is also the
 * confirm action: it closes the dialog and hands the link to onConnect.
 */
public final class LinkDialogButtons implements ComposableFunction3, ValueProvider {
    public final Target link;
    public final String confirmLabel;
    public final ActionCallback2 onConnect;
    public final ValueProvider onDismiss;

    public LinkDialogButtons(Target link, String confirmLabel, ActionCallback2 onConnect, ValueProvider onDismiss) {
        this.link = link;
        this.confirmLabel = confirmLabel;
        this.onConnect = onConnect;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the change bits allow skipping, neither button is composed again.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            ConfirmDialogs.button(StringResources.stringResource(R.string.cancel, composer), null, false, null, onDismiss, composer, 0, 14);
            // Confirm uses the primary style and this object as its click action.
            ConfirmDialogs.button(confirmLabel, ButtonStyle.PRIMARY, true, null, this, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getValue() {
        // The dialog is dismissed before onConnect gets the link, so the connect step starts with
        // the dialog already closed.
        onDismiss.getValue();
        onConnect.invoke(link);
        return Unit.INSTANCE;
    }
}
