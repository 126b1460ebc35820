/*
 * One callback class whose kind byte selects the LegacyTextFieldState update that invoke performs:
 * storing a layout result, applying a new text value, handling a text action, or setting the
 * enabled state. The argument's type depends on kind, so a kind paired with the wrong argument
 * fails with ClassCastException.
 */
package unnamed;

public final class ActionCallback implements ActionCallback2 {
    public final LegacyTextFieldState owner;
    public final byte kind;

    public ActionCallback(LegacyTextFieldState owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        LegacyTextFieldState state = this.owner;
        switch (kind) {
            case 0: {
                SelectionState layoutResult = (SelectionState) arg;
                // The layout result is dropped when the state has no layout holder yet.
                TextLayoutProxy layoutHolder = state.getLayoutHolder();
                if (layoutHolder != null) {
                    layoutHolder.layoutResult = layoutResult;
                }
                return unit;
            }
            case 1: {
                MutableState mutableState = state.justAutofilled;
                TextFieldValue textFieldValue = (TextFieldValue) arg;
                String str = textFieldValue.annotatedString.text;
                TextContent textContent = state.content;
                // Selection type and autofill flags are reset only when the new text differs from
                // the current content; a value with the same text skips this block.
                if (!EqualsUtil.areEqual(str, textContent != null ? textContent.text : null)) {
                    SelectionType selectionType = SelectionType.None;
                    state.selectionType.setValue(selectionType);
                    // A change right after an autofill only ends that state; a later one turns the
                    // autofill highlight off.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        mutableState.setValue(false);
                    } else {
                        state.autofillHighlightOn.setValue(false);
                    }
                }
                // Selection and composition are both set to TextRange.Unspecified before the new
                // value reaches onValueChange.
                long zeroRange = TextRange.Unspecified;
                state.updateSelection(zeroRange);
                state.updateComposition(zeroRange);
                state.onValueChange.invoke(textFieldValue);
                // After the value is forwarded, the recompose scope is invalidated, but only when
                // it currently has a composer.
                RecomposeScope recomposeScope = state.recomposeScope;
                Composer recomposeOwner = recomposeScope.composer;
                if (recomposeOwner != null) {
                    recomposeOwner.invalidate(recomposeScope);
                }
                return unit;
            }
            case 2: {
                TextActionEvent textActionEvent = (TextActionEvent) arg;
                state.actions.handle(textActionEvent.value);
                return unit;
            }
            // Same as kind 2, except that the handler's result is returned instead of Unit.
            case 3: {
                TextActionEvent textActionEvent = (TextActionEvent) arg;
                return state.actions.handle(textActionEvent.value);
            }
        }
        // Any other kind lands here; booleanValue unboxes first, so a null argument fails before
        // the state is touched.
        Boolean bool = (Boolean) arg;
        bool.booleanValue();
        state.enabled.setValue(bool);
        return unit;
    }
}
