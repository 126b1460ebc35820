/*
 * Builds the server information dialog and its two buttons in the composer, and acts on them
 * through MutableState. One class serves as the dismiss action, the button row and the Edit
 * channels action, told apart by kind. show composes only while shown holds true; the buttons
 * write shown and editing, so the next composition drops the dialog or opens channel editing.
 */
package unnamed;

import android.content.Context;

import app.shengqiao.ts.debug.R;

/**
 * The information dialog of the server the call screen is connected to, shown while shown holds
 * true: the server's name (its address while it has none) as the title over the server's
 * information (DialogContentLambda kind 2: welcome message, people and channels, uptime, creation,
 * host banner and button, version and platform, from UiState.server); Edit channels starts
 * editing the channels (editing takes true). As a ValueProvider kind 0 closes the dialog and kind
 * 1 edits the channels; as a ComposableFunction3 it is the dialog's buttons.
 */
public final class ServerInfoDialog implements ValueProvider, ComposableFunction3 {
    public final MutableState shown;
    public final MutableState editing;
    public final byte kind;

    public ServerInfoDialog(MutableState shown, MutableState editing, byte kind) {
        this.shown = shown;
        this.editing = editing;
        this.kind = kind;
    }

    /** Shows the dialog for state while shown holds true; context opens the host's links. */
    public static void show(UiState state, MutableState shown, MutableState editing, Context context, Composer composer) {
        // Each branch opens its own inner group, so the two endGroup calls below always close both
        // the inner and the outer group.
        composer.startReplaceGroup(-1497760241);
        if ((Boolean) shown.getValue()) {
            composer.startReplaceGroup(-1497760242);
            // The same kind-0 instance is both the dismiss action and the buttons' content, so
            // dismissing the dialog and pressing Close do the same thing.
            ServerInfoDialog close = new ServerInfoDialog(shown, editing, (byte) 0);
            // With an empty serverName, the title shows the address instead.
            ConfirmDialogs.show(close, state.serverName.length() > 0 ? state.serverName : state.address, IconsUtil.serversIcon(), null, 0L,
                    CertificateCleaner.composableLambda(-1497760243, close, composer),
                    CertificateCleaner.composableLambda(-1497760244, new DialogContentLambda(state.server, context, state, (byte) 2), composer), composer, 0, 24);
        } else {
            composer.startReplaceGroup(-1497760245);
        }
        composer.endGroup();
        composer.endGroup();
    }

    @Override
    public Object getValue() {
        // Every kind closes the dialog, and only kind 1 also sets editing, so channel editing
        // opens as the dialog goes away.
        shown.setValue(Boolean.FALSE);
        if (kind == 1) {
            editing.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the composer reports that nothing changed, the body is skipped and the buttons
        // already shown stay.
        if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Edit channels gets a new kind-1 instance over the same two states, while Close reuses
        // this kind-0 instance.
        ConfirmDialogs.button(StringResources.stringResource(R.string.channels_edit, composer), null, false, null, new ServerInfoDialog(shown, editing, (byte) 1),
                composer, 0, 14);
        ConfirmDialogs.button(StringResources.stringResource(R.string.close, composer), ButtonStyle.PRIMARY, false, null, this, composer, 48, 12);
        return Unit.INSTANCE;
    }
}
