/*
 * One class fills two roles, chosen by how it is used. As a ComposableFunction3 it renders the
 * Clear button unless clearedState is true; as a ValueProvider its getValue is the click, setting
 * clearDialogVisible to true. invoke builds that click handler as a kind 3 instance remembered in
 * the composition, so later recompositions reuse the same instance.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * The chat-history settings, by kind: 2 is the section's content, a Clear button that opens the
 * clear confirmation (clearDialogVisible) and is left out once the history was cleared
 * (clearedState); 3 is that button's click.
 */
public final class HistorySwitch implements ComposableFunction3, ValueProvider {
    public final MutableState clearDialogVisible;
    public final MutableState clearedState;
    public final byte kind;

    public HistorySwitch(MutableState clearDialogVisible, MutableState clearedState, byte kind) {
        this.clearDialogVisible = clearDialogVisible;
        this.clearedState = clearedState;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        clearDialogVisible.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            if (!(Boolean) clearedState.getValue()) {
                // Each branch opens its own replace group with a distinct key, closed by the
                // shared endGroup below, so showing and hiding the button use separate groups.
                composer.startReplaceGroup(-1417021372);
                Object onClick = composer.rememberedValue();
                // SharedHolder.defaultStyle marks an empty remembered slot, so the handler is
                // built only on the first pass and then reused.
                if (onClick == SharedHolder.defaultStyle) {
                    onClick = new HistorySwitch(clearDialogVisible, clearedState, (byte) 3);
                    composer.updateRememberedValue(onClick);
                }
                VoiceControlPanels.showCaptionBox(StringResources.stringResource(R.string.history_clear_button, composer), null, (ValueProvider) onClick, composer, 0);
            } else {
                composer.startReplaceGroup(-1416870513);
            }
            composer.endGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
