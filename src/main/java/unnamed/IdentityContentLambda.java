/*
 * The same class serves both as a composable body and as the Delete click handler. The public
 * constructor used decides the role. The five-state constructor leaves contextHolder null and
 * renders the section. The context constructor leaves the export and import states null and
 * renders the dialog buttons, registering this same object as Delete's click. The click writes to
 * the preferences through IdentityStore, then resets the error, status and dialog states that the
 * section reads.
 */
package unnamed;

import android.content.Context;

import app.shengqiao.ts.debug.R;

/**
 * The identity settings, in two bodies told apart by the first value. With the five states
 * (error, wipe, export, import dialogs, status) it is the section's content: the unreadable-identity
 * error and the last status line when there are, and the buttons that open the import, export and
 * delete dialogs (export only while the identity can be read). With a context holder it is the
 * delete dialog's buttons: Cancel, and Delete, which deletes the saved identity and makes a new
 * one, then shows wipedMessage.
 */
public final class IdentityContentLambda implements ComposableFunction3, ValueProvider {
    public final ContextHolder contextHolder;
    public final String wipedMessage;
    public final MutableState errorState;
    public final MutableState wipeVisible;
    public final MutableState exportVisible;
    public final MutableState importVisible;
    public final MutableState statusState;

    public IdentityContentLambda(MutableState errorState, MutableState wipeVisible, MutableState exportVisible, MutableState importVisible, MutableState statusState) {
        this(null, null, errorState, wipeVisible, exportVisible, importVisible, statusState);
    }

    /**
     * This constructor takes wipeVisible before errorState, while the private constructor takes
     * errorState first, so the arguments are reordered in the call below.
     */
    public IdentityContentLambda(ContextHolder contextHolder, String wipedMessage, MutableState wipeVisible, MutableState errorState, MutableState statusState) {
        this(contextHolder, wipedMessage, errorState, wipeVisible, null, null, statusState);
    }

    private IdentityContentLambda(ContextHolder contextHolder, String wipedMessage, MutableState errorState, MutableState wipeVisible, MutableState exportVisible,
            MutableState importVisible, MutableState statusState) {
        this.contextHolder = contextHolder;
        this.wipedMessage = wipedMessage;
        this.errorState = errorState;
        this.wipeVisible = wipeVisible;
        this.exportVisible = exportVisible;
        this.importVisible = importVisible;
        this.statusState = statusState;
    }

    /** Delete's click: the saved identity is removed and a new one made and saved. */
    @Override
    public Object getValue() {
        Context context = contextHolder.context;
        IdentityStore store = new IdentityStore(context);
        // Both removals use apply, so the in-memory preferences change at once while the disk
        // write is queued. loadOrCreateIdentity therefore sees neither key.
        store.secureSettings.edit().remove("settings/identity").apply();
        store.settings.edit().remove("identity").apply();
        // Any exception thrown here skips the state updates below, so the error and status stay as
        // they were and the dialog stays open.
        store.loadOrCreateIdentity();
        // Clearing the error also brings back the export button, which the section shows only
        // while errorState is null.
        errorState.setValue(null);
        statusState.setValue(wipedMessage);
        wipeVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The whole body is skipped when the composer reports that these change bits need no work.
        if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            composer.skipToGroupEnd();
        } else if (contextHolder != null) {
            // Cancel's action is a ToggleAction of kind 1 on wipeVisible. Because it is remembered
            // in the composer, the same action object survives recompositions.
            ConfirmDialogs.button(StringResources.stringResource(R.string.cancel, composer), null, false, null, remember(composer, wipeVisible, (byte) 1), composer, 0, 14);
            // The remembered Delete action is replaced only when contextHolder is a different
            // instance or nothing is stored yet. The stored action is this object, whose getValue
            // performs the deletion.
            boolean holderChanged = composer.changedInstance(contextHolder);
            Object onWipe = composer.rememberedValue();
            if (holderChanged || onWipe == SharedHolder.defaultStyle) {
                onWipe = this;
                composer.updateRememberedValue(onWipe);
            }
            ConfirmDialogs.button(StringResources.stringResource(R.string.delete, composer), ButtonStyle.DANGER, false, null, (ValueProvider) onWipe, composer, 0, 12);
        } else {
            String error = (String) errorState.getValue();
            String status = (String) statusState.getValue();
            // Each optional line sits in its own replace group whose key differs between present
            // and absent. A line appearing or vanishing therefore swaps that group instead of
            // shifting the slots after it.
            composer.startReplaceGroup(error != null ? 1300552011 : 1300552012);
            if (error != null) {
                AnimationDefaults.settingsHint(error, composer, 0);
            }
            composer.endGroup();
            composer.startReplaceGroup(status != null ? 1300552013 : 1300552014);
            if (status != null) {
                AnimationDefaults.settingsHint(status, composer, 0);
            }
            composer.endGroup();
            // Import and delete are always offered, and each gets a ToggleAction of kind 0 on its
            // own visibility state.
            VoiceControlPanels.showCaptionBox(StringResources.stringResource(R.string.identity_import_title, composer), null, remember(composer, importVisible, (byte) 0), composer, 0);
            // Export is offered only when error is null, so an unreadable identity hides it.
            composer.startReplaceGroup(error == null ? 1300552015 : 1300552016);
            if (error == null) {
                VoiceControlPanels.showCaptionBox(StringResources.stringResource(R.string.identity_export_title, composer), null, remember(composer, exportVisible, (byte) 0), composer, 0);
            }
            composer.endGroup();
            VoiceControlPanels.showCaptionBox(StringResources.stringResource(R.string.identity_wipe_title, composer), null, remember(composer, wipeVisible, (byte) 0), composer, 0);
        }
        return Unit.INSTANCE;
    }

    /** A ToggleAction of kind on state (0 shows a dialog, 1 hides it), remembered here. */
    private static ValueProvider remember(Composer composer, MutableState state, byte kind) {
        // Each call reads the next remembered slot, so the calls must come in the same order on
        // every composition. A new action is created only while the slot still holds
        // SharedHolder.defaultStyle.
        Object action = composer.rememberedValue();
        if (action == SharedHolder.defaultStyle) {
            action = new ToggleAction(state, kind);
            composer.updateRememberedValue(action);
        }
        return (ValueProvider) action;
    }
}
