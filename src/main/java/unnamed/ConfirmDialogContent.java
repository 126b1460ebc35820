/*
 * Draws two buttons inside a column: a cancel button and a danger-styled button labelled with the
 * files_replace string. The constructor only stores its inputs, and invoke reads them during
 * composition. invoke caches one click handler per button in the composer, so recomposition can
 * reuse them. The cancel handler wraps cancelAction alone, while the replace handler receives all
 * eight inputs.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

public final class ConfirmDialogContent implements ComposableFunction3 {
    public final ComposableLambda dialogCallbacks;
    public final ChannelRef fileRepository;
    public final MutableState cancelAction;
    public final MutableState overwriteAction;
    public final UiState uiState;

    public final MutableState skipAction;
    public final ParcelableInteger settings;
    public final MutableState replaceAction;

    public ConfirmDialogContent(ChannelRef fileRepository, ComposableLambda dialogCallbacks, UiState uiState, MutableState replaceAction, MutableState cancelAction, MutableState overwriteAction, MutableState skipAction, ParcelableInteger settings) {
        this.uiState = uiState;
        this.dialogCallbacks = dialogCallbacks;
        this.fileRepository = fileRepository;
        this.replaceAction = replaceAction;
        this.cancelAction = cancelAction;
        this.overwriteAction = overwriteAction;
        this.skipAction = skipAction;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int n;
        ColumnScopeInstance scopeReceiver = (ColumnScopeInstance)object;
        Composer composer = (Composer)object2;
        n = (Integer)object3;
        scopeReceiver.getClass();
        // The body runs only when the composer decides the change-flag bits call for it; otherwise
        // skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
            Object object4;
            String string2 = StringResources.stringResource(R.string.cancel, composer);
            object4 = composer.rememberedValue();
            Object object5 = SharedHolder.defaultStyle;
            // The SharedHolder.defaultStyle sentinel means nothing is remembered yet. So the
            // cancel handler is built on first composition only, and the same handler is kept even
            // if cancelAction later changes.
            if (object4 == object5) {
                object4 = new DismissLambda(this.cancelAction, (byte)20);
                composer.updateRememberedValue((Object)object4);
            }
            ValueProvider valueProvider = (ValueProvider)object4;
            ConfirmDialogs.button(string2, null, false, null, valueProvider, composer, 24576, 14);
            String string3 = StringResources.stringResource(R.string.files_replace, composer);
            // The replace handler is rebuilt when the repository instance, uiState, replaceAction
            // or dialogCallbacks changed, or when nothing is remembered; a change to only the
            // other four inputs keeps the cached handler.
            boolean changed = composer.changedInstance(this.fileRepository);
            changed = changed | composer.changed(this.uiState);
            changed = changed | composer.changed(this.replaceAction);
            changed = changed | composer.changed(this.dialogCallbacks);
            object3 = composer.rememberedValue();
            if (changed || object3 == object5) {
                object3 = new ReplaceFilesAction(this.fileRepository, this.dialogCallbacks, this.uiState, this.cancelAction, this.replaceAction, this.overwriteAction, this.skipAction, this.settings);
                composer.updateRememberedValue(object3);
            }
            object3 = (ValueProvider)object3;
            ConfirmDialogs.button(string3, ButtonStyle.DANGER, false, null, (ValueProvider)object3, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }


}
