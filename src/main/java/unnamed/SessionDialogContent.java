/*
 * Draws one of two parts of the server-link dialog, chosen by kind. Kind 0 shows the nickname,
 * plus a second muted line naming connectedServer when one is set. Kind 1 shows the two buttons.
 * The accept button's handler is this same object: its getValue hands guestName to onAccept.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * The parts of the dialog for an opened server link: kind 0 the body (the nickname the voice
 * server will see, and the server that a connection now would leave), kind 1 the buttons (cancel
 * runs onDismiss; the other accepts, handing the nickname to onAccept).
 */
public final class SessionDialogContent implements ComposableFunction3, ValueProvider {
    /**
     * The nickname shown in the body and passed to onAccept on accept.
     */
    public final String guestName;
    public final String connectedServer;
    public final ActionCallback2 onAccept;
    public final ValueProvider onDismiss;
    public final byte kind;

    public SessionDialogContent(String guestName, String connectedServer, ActionCallback2 onAccept, ValueProvider onDismiss, byte kind) {
        this.guestName = guestName;
        this.connectedServer = connectedServer;
        this.onAccept = onAccept;
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (kind == 0) {
            ComposeComponents.RenderText(StringResources.stringResource(R.string.nickname, composer) + ": " + guestName, null, Color2.textPrimary, UnitUtil.fromInt(14), null, null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
            // The muted line appears only while connected. With connectedServer null, the body is
            // the nickname line alone.
            if (connectedServer != null) {
                // The two branches open replace groups with different keys, so the composer tells
                // them apart when connectedServer turns null or back. The shared endGroup after
                // them closes whichever one opened.
                composer.startReplaceGroup(-927041811);
                ComposeComponents.RenderText("换个服务器聊？ " + connectedServer, null, Color2.textMuted, UnitUtil.fromInt(13), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262122);
            } else {
                composer.startReplaceGroup(-926960201);
            }
            composer.endGroup();
        } else {
            // Cancel calls onDismiss directly and does not go through onAccept.
            ConfirmDialogs.button(StringResources.stringResource(R.string.cancel, composer), null, true, null, onDismiss, composer, 0, 10);
            // This object is passed as the click handler, so a tap runs getValue below.
            ConfirmDialogs.button("进个频道，开聊", ButtonStyle.PRIMARY, true, null, this, composer, 0, 8);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getValue() {
        // Returns whatever onAccept returns for guestName.
        return onAccept.invoke(guestName);
    }
}
