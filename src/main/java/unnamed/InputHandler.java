/*
 * Keeps the per-field state that key handling shares across presses, and turns lists of
 * EditOperations into new field values. applyCommands copies the current value into an
 * EditingBuffer and runs the commands on it. It then rebuilds a TextFieldValue, stores it in value
 * and reports it through onValueChange, so value always holds the last value sent out. keyHandler
 * wraps a reference to this handler's process(KeyEvent) method in an AutomaticHandler for a
 * key-event modifier.
 */
package unnamed;

import android.content.ClipboardManager;

import java.util.List;

/**
 * Handles the hardware keys of a text field: typed characters (with dead-key accents) and the key
 * commands that move the cursor or edit the text; value is the field's current value, and every
 * change goes out through onValueChange.
 */
public final class InputHandler {
    public final LegacyTextFieldState layoutState;
    public TextFieldValue value;
    public final EditorConfig offsetMapping;
    public final boolean editable;
    public final boolean singleLine;
    public final ActionCallback2 onValueChange;
    /** The clipboard copy, cut and paste use; null leaves those keys unhandled. */
    public final ClipboardManager clipboard;
    public final InputState inputState = new InputState();
    public final DeadKeyState deadKeyState = new DeadKeyState();
    /** Set after each key command, so the next edit starts a new undo step. */
    public final BooleanHolder editFlag = new BooleanHolder();

    public InputHandler(LegacyTextFieldState layoutState, TextFieldValue value, EditorConfig offsetMapping, boolean editable, boolean singleLine, ActionCallback2 onValueChange, ClipboardManager clipboard) {
        this.layoutState = layoutState;
        this.value = value;
        this.offsetMapping = offsetMapping;
        this.editable = editable;
        this.singleLine = singleLine;
        this.onValueChange = onValueChange;
        this.clipboard = clipboard;
    }

    /**
     * Ends any composing region, applies commands (EditOperations) in order to the current value
     * and hands the result to onValueChange.
     */
    public final void applyCommands(List commands) {
        TextFieldValue current = this.value;
        // The buffer starts from the text plus the stored selection's start and end, taken exactly
        // as stored.
        EditingBuffer buffer = new EditingBuffer(current.getText(), TextRange.start(current.selection), TextRange.end(current.selection));
        // A kind-2 InputEdit at 0,0 is the same edit InputSessionHandle sends for
        // finishComposingText. It runs first, so the commands never act on a leftover composing
        // region.
        new InputEdit(0, 0, (byte) 2).applyTo(buffer);
        for (Object command : commands) {
            ((EditOperation) command).applyTo(buffer);
        }
        // The new value has a null composition, and its selection packs the buffer's final
        // selectionStart and selectionEnd into one TextRange.
        TextFieldValue next = new TextFieldValue(new TextContent(buffer.buffer.toString()), TextRange.pack(buffer.selectionStart, buffer.selectionEnd), null);
        // value is stored before the callback runs, so a call that re-enters this handler from
        // onValueChange already starts from the new value.
        this.value = next;
        this.onValueChange.invoke(next);
    }

    /** The key handler of this field, for a key-event modifier. */
    public final AutomaticHandler keyHandler() {
        return new AutomaticHandler(1, this, InputHandler.class, "process", "process(Landroid/view/KeyEvent;)Z", 0, (byte) 14);
    }
}
