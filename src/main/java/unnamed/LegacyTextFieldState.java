/*
 * Most of the flags are mutable states, so code that reads them in composition sees their changes.
 * The layout, coordinates, session and callback are plain fields replaced from outside. Every
 * state starts at a set value: enabled, both selection handles and touch mode are true, the other
 * flags are false, the selection type is none, and both previews are unspecified. The two update
 * methods wrap a packed range in a TextRange and store it in its preview state.
 */
package unnamed;

/**
 * The state a text field keeps between compositions: its last layout, focus and handle state,
 * the ranges previewed by handwriting gestures, and the callbacks it reports through.
 */
public final class LegacyTextFieldState {
    public final RecomposeScope recomposeScope;
    public final KeyboardActionRunner actions;
    /**
     * Not final, so the callback can be swapped after construction.
     */
    public ActionCallback2 onValueChange;
    /** The text as the caller gave it, before any visual transformation; null before the first. */
    public TextContent content;
    public TextLayoutProxy layoutHolder;
    public final MutableState justAutofilled;
    public final MutableState enabled;
    public final MutableState selectionType;
    public final MutableState autofillHighlightOn;
    public final MutableState selectionPreview;
    public final MutableState deletionPreview;
    /** Where the field's text sits, from its last placement; null before the first. */
    public Coordinator layoutResult;
    public final MutableState showFloatingToolbar;
    public final MutableState startHandleVisible;
    public final MutableState endHandleVisible;
    public final MutableState cursorHandleVisible;
    /** Whether the field holds input focus. */
    public final MutableState inFocus;
    /** Whether the field was last used by touch rather than by keys or a mouse. */
    public final MutableState touchMode;
    /** The input method session open for this field; null when none. */
    public ActiveSession controller;
    /** The text, selection and composing region that the input method's edits are applied to. */
    public final EditingBuffer processor = new EditingBuffer("", 0, 0);

    public LegacyTextFieldState(RecomposeScope recomposeScope, ActionCallback2 onValueChange) {
        this.recomposeScope = recomposeScope;
        this.onValueChange = onValueChange;
        this.actions = new KeyboardActionRunner();
        // Each flag is a separate state, so a change to one is seen only where that one is read.
        this.justAutofilled = StateFactoryKt.mutableStateOf(Boolean.FALSE);
        this.enabled = StateFactoryKt.mutableStateOf(Boolean.TRUE);
        this.selectionType = StateFactoryKt.mutableStateOf(SelectionType.None);
        this.autofillHighlightOn = StateFactoryKt.mutableStateOf(Boolean.FALSE);
        this.selectionPreview = StateFactoryKt.mutableStateOf(new TextRange(TextRange.Unspecified));
        this.deletionPreview = StateFactoryKt.mutableStateOf(new TextRange(TextRange.Unspecified));
        this.showFloatingToolbar = StateFactoryKt.mutableStateOf(Boolean.FALSE);
        // The start and end handles begin visible, while the cursor handle begins hidden.
        this.startHandleVisible = StateFactoryKt.mutableStateOf(Boolean.TRUE);
        this.endHandleVisible = StateFactoryKt.mutableStateOf(Boolean.TRUE);
        this.cursorHandleVisible = StateFactoryKt.mutableStateOf(Boolean.FALSE);
        this.inFocus = StateFactoryKt.mutableStateOf(Boolean.FALSE);
        // touchMode starts true, so the field counts as touch-driven until it is set otherwise.
        this.touchMode = StateFactoryKt.mutableStateOf(Boolean.TRUE);
    }

    public final TextLayoutProxy getLayoutHolder() {
        return this.layoutHolder;
    }

    public final boolean hasFocus() {
        // Unboxes the state's current value, which the constructor set to false.
        return (Boolean) this.inFocus.getValue();
    }

    /** Whether the field shows a cursor, a selection, or no handle. */
    public final SelectionType getHandleState() {
        return (SelectionType) this.selectionType.getValue();
    }

    /** Sets the range a selection gesture previews (packed); an empty range shows none. */
    public final void updateSelection(long range) {
        // Wraps the packed long in a new TextRange on every call.
        this.selectionPreview.setValue(new TextRange(range));
    }

    /** Sets the range a deletion gesture previews (packed); an empty range shows none. */
    public final void updateComposition(long range) {
        this.deletionPreview.setValue(new TextRange(range));
    }
}
