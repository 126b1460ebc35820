/*
 * One class serves both dialogs. The two constructors fill the same four untyped fields, and kind
 * decides how they are cast. invoke(composer, changed) draws the confirm button with this object
 * as its action, so a tap comes back to getValue.
 */
package unnamed;

import android.content.Context;

import app.shengqiao.ts.debug.R;

/**
 * The confirm button of a main-screen dialog, which is also its tap action: kind 4 switches the
 * voice connection to another saved server (the switch target is cleared, the voice page opened,
 * and the server connected to once the current connection has ended); kind 5 signs the account
 * out of this device, closes the dialog and returns to the home page.
 */
public final class ClearLambda implements ComposableLambda, ValueProvider {
    /**
     * The types of these fields depend on kind; see the two constructors.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final byte kind;

    /** Kind 4: the page, the context, the server to switch to and the switch target state. */
    public ClearLambda(MutableState page, Context context, Contact contact, MutableState switchTarget, byte kind) {
        this.first = page;
        this.second = context;
        this.third = contact;
        this.fourth = switchTarget;
        this.kind = kind;
    }

    /** Kind 5: the cloud sync, the selected tab, the page and the dialog's visibility. */
    public ClearLambda(CloudSyncManager cloudSync, MutableState selectedTab, MutableState page, MutableState visible, byte kind) {
        this.first = cloudSync;
        this.second = selectedTab;
        this.third = page;
        this.fourth = visible;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            if (kind == 4) {
                // Kind 4 shows a primary button labelled disconnect. Every other kind shows a
                // danger button labelled remove.
                ConfirmDialogs.button(StringResources.stringResource(R.string.disconnect, composer), ButtonStyle.PRIMARY, true, null, this, composer, 0, 12);
            } else {
                ConfirmDialogs.button(StringResources.stringResource(R.string.remove, composer), ButtonStyle.DANGER, true, null, this, composer, 0, 12);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getValue() {
        if (kind == 4) {
            ((MutableState) fourth).setValue(null);
            ((MutableState) first).setValue("VOICE");
            // The connection is not made during the tap; it is handed to runWhenIdle.
            AppState.runWhenIdle(new ServerAction(second, third, (byte) 1));
            return Unit.INSTANCE;
        }
        // Every kind other than 4 goes to ActionDispatcher2 kind 3 with the fields ordered first,
        // fourth, second, third. For kind 5 that is cloud sync, visibility, selected tab, page,
        // and its result is returned.
        return new ActionDispatcher2(first, fourth, second, third, (byte) 3).getValue();
    }
}
