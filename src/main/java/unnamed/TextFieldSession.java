/*
 * The caller's text comes in through update and the input method's edits come back through edit,
 * leaving as plain text through onValueChange; both pass through setValue, which hands the adapter
 * the old and the new value. Focus moves through the static focusedSession: getValue clears the
 * previous holder before taking it, and clearFocus acts only for the holder.
 */
package unnamed;

import java.util.List;

/**
 * The editing state of a text field between compositions: the value the input method works on,
 * whether the field has focus, and its input adapter. A tap (getValue) focuses the field and opens
 * an input method session; only one field has focus at a time, so focusing one takes the focus
 * from the one before, and a field that leaves the composition loses it. The onFocusChanged
 * listeners in the field's modifier chain are told of each change.
 */
public final class TextFieldSession implements ValueProvider, RememberObserver {
    /** The field that has focus; null when none has. */
    public static TextFieldSession focusedSession;

    public final TextInputAdapter adapter = new TextInputAdapter();
    public final MutableState focused = StateFactoryKt.mutableStateOf(Boolean.FALSE);
    /**
     * Empty text with the mask's default selection until update supplies the caller's text.
     */
    public TextFieldValue value = new TextFieldValue(0L, "", 7);
    public ActionCallback2 onValueChange;
    public FocusRequest imeOptions;

    /** Takes text from the caller; text the caller changed puts the cursor at its end. */
    public final void update(String text, ActionCallback2 onValueChange, FocusRequest imeOptions) {
        this.onValueChange = onValueChange;
        this.imeOptions = imeOptions;
        // Text equal to the current value keeps the selection and composition, so a caller echoing
        // back an edit's text leaves the cursor alone; any other text, such as "abc" after an edit
        // produced "abcd", resets the cursor to its end, here (3, 3).
        if (!text.equals(this.value.getText())) {
            setValue(new TextFieldValue(TextRange.pack(text.length(), text.length()), text, 0));
        }
    }

    @Override
    public final Object getValue() {
        // Focus and a new input session are taken only on the first tap; later taps on the focused
        // field only refocus the view and restart input.
        if (focusedSession != this) {
            if (focusedSession != null) {
                focusedSession.clearFocus();
            }
            focusedSession = this;
            this.focused.setValue(Boolean.TRUE);
            report(FocusStatus.Active);
            this.adapter.startInput(this.value, this.imeOptions, new TextFieldCallback(this, (byte) 0), new TextFieldCallback(this, (byte) 1));
        }
        TextInputSessionState state = this.adapter.state;
        if (state != null) {
            state.view.requestFocus();
        }
        this.adapter.restart();
        return Unit.INSTANCE;
    }

    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onForgotten() {
        clearFocus();
    }

    @Override
    public final void onAbandoned() {
    }

    /** Ends the input method session and hides the keyboard; nothing when the field has no focus. */
    public final void clearFocus() {
        // A session without focus leaves the current holder alone.
        if (focusedSession == this) {
            focusedSession = null;
            this.adapter.cancel();
            this.adapter.stopInput();
            this.focused.setValue(Boolean.FALSE);
            report(FocusStatus.Inactive);
        }
    }

    /** Applies the input method's edits and reports the new text when it changed. */
    public final void edit(List commands) {
        TextFieldValue old = this.value;
        // The buffer starts from the current text, selection and composition, and the commands are
        // applied to it in list order.
        EditingBuffer buffer = new EditingBuffer(old.getText(), TextRange.start(old.selection), TextRange.end(old.selection));
        if (old.composition != null) {
            buffer.setComposition(TextRange.start(old.composition.packed), TextRange.end(old.composition.packed));
        }
        for (int i = 0; i < commands.size(); i++) {
            ((EditOperation) commands.get(i)).applyTo(buffer);
        }
        String text = buffer.toString();
        setValue(new TextFieldValue(new TextContent(text), TextRange.pack(buffer.selectionStart, buffer.selectionEnd), buffer.getComposition()));
        // The callback gets only the text, so an edit that moves only the selection or composition
        // is kept here and not reported.
        if (!text.equals(old.getText())) {
            this.onValueChange.invoke(text);
        }
    }

    private void setValue(TextFieldValue newValue) {
        TextFieldValue old = this.value;
        this.value = newValue;
        this.adapter.onEditorStateChanged(old, newValue);
    }

    /** Tells the focus listeners before the field's node in its modifier chain. */
    private void report(FocusStatus state) {
        FocusNode node = this.adapter.modifierNode;
        // Starts at the node's parent, so the field's own node is skipped; with no node, nobody is
        // told.
        for (FocusNode before = node != null ? node.parent : null; before != null; before = before.parent) {
            if (before instanceof FocusEventListener) {
                ((FocusEventListener) before).onFocusChanged(state);
            }
        }
    }
}
