package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;

/**
 * The selection manager of a text field: holds the field's value, edits its selection, and cuts,
 * copies and pastes through the system clipboard. Every change goes out through onValueChange; the
 * value is read back from valueState, which the field keeps current.
 */
public final class TextFieldSelectionController {
    public final MutableState valueState;
    public final MutableState toolbarVisible;
    public ActionCallback2 onValueChange;
    public EditorConfig offsetMapping;
    public ClipboardManager clipboard;
    public boolean editable;
    /** Whether the floating toolbar may show; a copy made while it is off keeps the selection. */
    public boolean active;

    public TextFieldSelectionController(TextFieldValue value, ActionCallback2 onValueChange, ClipboardManager clipboard) {
        this.valueState = StateFactoryKt.mutableStateOf(value);
        this.toolbarVisible = StateFactoryKt.mutableStateOf(Boolean.FALSE);
        this.onValueChange = onValueChange;
        this.clipboard = clipboard;
        this.editable = true;
        this.active = true;
    }

    public final TextFieldValue getFieldValue() {
        return (TextFieldValue) this.valueState.getValue();
    }

    /** A value of the given text with the selection range and no composition. */
    public static TextFieldValue createFieldValue(TextContent text, long selection) {
        return new TextFieldValue(text, selection, null);
    }

    private void change(TextFieldValue value) {
        this.valueState.setValue(value);
        this.onValueChange.invoke(value);
    }

    private static int min(long range) {
        return Math.min(TextRange.start(range), TextRange.end(range));
    }

    private static int max(long range) {
        return Math.max(TextRange.start(range), TextRange.end(range));
    }

    private String selectedText(TextFieldValue value) {
        return value.getText().substring(min(value.selection), max(value.selection));
    }

    /** Cuts: copies the selected text to the clipboard and removes it, leaving the cursor there. */
    public final void deactivate() {
        TextFieldValue value = getFieldValue();
        if (!this.editable || TextRange.isCollapsed(value.selection)) {
            return;
        }
        this.clipboard.setPrimaryClip(ClipData.newPlainText("text", selectedText(value)));
        String text = value.getText();
        int start = min(value.selection);
        String rest = text.substring(0, start) + text.substring(max(value.selection));
        change(createFieldValue(new TextContent(rest), TextRange.pack(start, start)));
        hideSelectionToolbar();
    }

    /**
     * Copies the selected text to the clipboard; with cancelSelection the selection then collapses
     * to a cursor at its end.
     */
    public final void refresh(boolean cancelSelection) {
        TextFieldValue value = getFieldValue();
        if (TextRange.isCollapsed(value.selection)) {
            return;
        }
        this.clipboard.setPrimaryClip(ClipData.newPlainText("text", selectedText(value)));
        if (cancelSelection) {
            int end = max(value.selection);
            change(createFieldValue(value.annotatedString, TextRange.pack(end, end)));
            hideSelectionToolbar();
        }
    }

    /** Pastes: the clipboard's text replaces the selection and the cursor goes after it. */
    public final void finish() {
        if (!this.editable || !this.clipboard.hasPrimaryClip()) {
            return;
        }
        ClipData clip = this.clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return;
        }
        CharSequence pasted = clip.getItemAt(0).getText();
        if (pasted == null) {
            return;
        }
        TextFieldValue value = getFieldValue();
        String text = value.getText();
        int start = min(value.selection);
        String result = text.substring(0, start) + pasted + text.substring(max(value.selection));
        int cursor = start + pasted.length();
        change(createFieldValue(new TextContent(result), TextRange.pack(cursor, cursor)));
        hideSelectionToolbar();
    }

    /** Shows the toolbar when it may show and offers something: a selection or text to paste. */
    public final void showSelectionToolbar() {
        boolean hasSelection = !TextRange.isCollapsed(getFieldValue().selection);
        boolean canPaste = this.editable && this.clipboard != null && this.clipboard.hasPrimaryClip();
        this.toolbarVisible.setValue(this.active && (hasSelection || canPaste));
    }

    public final void hideSelectionToolbar() {
        this.toolbarVisible.setValue(Boolean.FALSE);
    }
}
