/*
 * Serves both as a dialog's dismiss callback and as the composable button that calls it. invoke
 * draws a button labelled Close for kind 7 and Cancel for every other kind, with this object as
 * its click action.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * Dismisses a dialog by setting its visibility state to false; kind tells the dialogs apart:
 * 17 the history clear confirmation, 18 the identity import, 19 the export, 20 the wipe and the
 * cancel button of the channel files' replace dialog, 21 the cancel button of a channel file's
 * delete dialog, 22 the export's cancel button, 26 the cancel button of the history clear
 * confirmation, 27 a tooltip. Kinds 4 to 7 are also the button of a main-screen dialog that
 * closes it, by clearing what it shows: 4 the switch target, 5 the chat partner, 6 the sign-out
 * question (Cancel) and 7 the message (Close).
 */
public final class DismissLambda implements ValueProvider, ComposableLambda {
    public final MutableState visible;
    public final byte kind;

    public DismissLambda(MutableState visible, byte kind) {
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // Kinds 4, 5 and 7 hold the item being shown rather than a flag, so dismissing clears it
        // to null. Every other kind writes Boolean.FALSE, as kind 17 does.
        visible.setValue(kind == 4 || kind == 5 || kind == 7 ? null : Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When changed & 3 equals 2 and skipping is allowed, the button is unchanged and its group
        // is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ConfirmDialogs.button(StringResources.stringResource(kind == 7 ? R.string.close : R.string.cancel, composer), null, true, null, this, composer, 0, 10);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
