/*
 * show opens a confirmation dialog whose action, button and body are all ShareMenu instances over
 * the same state and dialog, with kind choosing each one's role. Choosing an entry runs getValue,
 * which either hands the stored sound flag to ValueSetter or AwayStatePrompts or simply sets
 * dialog to false. The whole dialog is composed only while dialog holds true.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * The share choices that the call screen's share button opens while dialog holds true. As a
 * ValueProvider it is a button's action: kind 0 closes, 1 shares the screen with the stored
 * screen sound (ValueSetter kind 13), 2 shares the camera with the stored camera sound
 * (AwayStatePrompts kind 7). As a ComposableFunction3 kind 3 is the dialog's body (the two
 * choices), other kinds its button: Cancel.
 */
public final class ShareMenu implements ValueProvider, ComposableFunction3 {
    /**
     * 0 close, 1 screen, 2 camera, 3 body. In getValue, every kind other than 1 or 2 acts as
     * close.
     */
    public final byte kind;
    public final UiState state;
    public final MutableState dialog;

    public ShareMenu(UiState state, MutableState dialog, byte kind) {
        this.kind = kind;
        this.state = state;
        this.dialog = dialog;
    }

    /** The share choices, while dialog holds true. */
    public static void show(UiState state, MutableState dialog, Composer composer) {
        // The outer group is always opened and closed, so the group structure stays the same
        // whether or not the dialog shows; each start must stay paired with its endGroup.
        composer.startReplaceGroup(-1630523374);
        if ((Boolean) dialog.getValue()) {
            composer.startReplaceGroup(-1630523379);
            // The same close instance is passed as the dialog's action and also wrapped as a
            // composable lambda; as a lambda its kind 0 draws the Cancel button.
            ShareMenu close = new ShareMenu(state, dialog, (byte) 0);
            ConfirmDialogs.show(close, SharedHolder.stringResource(R.string.share, composer), Shadows.screenShareIcon, null, 0L,
                    CertificateCleaner.composableLambda(-1630523375, close, composer),
                    CertificateCleaner.composableLambda(-1630523376, new ShareMenu(state, dialog, (byte) 3), composer), composer, 0, 24);
            composer.endGroup();
        }
        composer.endGroup();
    }

    @Override
    public Object getValue() {
        if (kind == 1) {
            new ValueSetter(dialog, (byte) 13).invoke(state.voice.screenSound);
        } else if (kind == 2) {
            // The first flag picks the front camera (StreamStart's frontFacing), the number is the
            // height asked for (720 gives 1280x720 at 3000 kbps), the last flag the camera's sound.
            new AwayStatePrompts(dialog, (byte) 7).invoke(state.stream.shareFront, 720, state.voice.cameraSound);
        } else {
            // Kind 0, and any other kind that is neither 1 nor 2, just hides the menu.
            dialog.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // For example, changed 16 passes false as the second argument, letting the composer skip
        // to the group end, while changed 0 or 1 passes true.
        if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Kind 3 draws the two choice buttons; every other kind draws a single Cancel button that
        // closes the menu.
        if (kind == 3) {
            button(R.string.share_screen, (byte) 1, composer);
            button(R.string.share_camera, (byte) 2, composer);
            return Unit.INSTANCE;
        }
        ConfirmDialogs.button(SharedHolder.stringResource(R.string.cancel, composer), null, false, null, new ShareMenu(state, dialog, (byte) 0), composer, 0, 14);
        return Unit.INSTANCE;
    }

    private void button(int label, byte action, Composer composer) {
        // Each choice button gets its own ShareMenu whose kind, 1 or 2, is the action run on a
        // tap.
        ConfirmDialogs.button(SharedHolder.stringResource(label, composer), ButtonStyle.PRIMARY, false, null, new ShareMenu(state, dialog, action), composer, 48, 12);
    }
}
