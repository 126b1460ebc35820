/*
 * Draws the two buttons of the import dialog and also serves as the click handler for Import. When
 * the composer does not skip it, invoke remembers one DismissLambda for Cancel and draws Import
 * enabled only when the text has content other than spaces. getValue runs the import through a new
 * IdentityStore on the held context and passes whatever message comes back to onResult.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * The buttons of the identity-import dialog: Cancel closes it; Import, enabled once text is
 * entered, imports the identity in importText and hands the resulting message to onResult. As a
 * ValueProvider it is Import's click. kind is the body (7, the only one).
 */
public final class ImportConfirmLambda implements ComposableFunction3, ValueProvider {
    public final ActionCallback2 onResult;
    public final ContextHolder contextHolder;
    public final MutableState importVisible;
    public final MutableState importText;
    public final byte kind;

    public ImportConfirmLambda(ActionCallback2 onResult, ContextHolder contextHolder, MutableState importVisible, MutableState importText, byte kind) {
        this.onResult = onResult;
        this.contextHolder = contextHolder;
        this.importVisible = importVisible;
        this.importText = importText;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        onResult.invoke(new IdentityStore(contextHolder.context).importIdentity((String) importText.getValue()));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the composer says the group may be skipped, skipToGroupEnd keeps the buttons from
        // the last composition instead of drawing them again.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            Object onCancel = composer.rememberedValue();
            // Remembering the DismissLambda keeps the same Cancel handler across recompositions
            // instead of creating a new object each time.
            if (onCancel == SharedHolder.defaultStyle) {
                onCancel = new DismissLambda(importVisible, (byte) 18);
                composer.updateRememberedValue(onCancel);
            }
            ConfirmDialogs.button(StringResources.stringResource(R.string.cancel, composer), null, false, null, (ValueProvider) onCancel, composer, 0, 14);
            boolean filled = !((String) importText.getValue()).trim().isEmpty();
            ConfirmDialogs.button(StringResources.stringResource(R.string.identity_import_title, composer), ButtonStyle.PRIMARY, filled, null, this, composer, 0, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
