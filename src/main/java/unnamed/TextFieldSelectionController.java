/*
 * Keeps a text field's value and selection and edits them: cut, copy and paste go through the
 * Android clipboard, and drag steps move either end of the selection by hit-testing the field's
 * text layout. Every edit builds a new TextFieldValue and passes through change, which writes
 * valueState before calling onValueChange, so a read right after an edit already sees the result.
 * Offsets cross offsetMapping both ways: toTransformed when placing a handle on the shown text,
 * toOriginal when a drag position becomes an offset into the value. Calls that need the layout
 * return an unspecified position or the value's own range until state is set.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;

/**
 * The selection manager of a text field: holds the field's value, edits its selection, and cuts,
 * copies and pastes through the system clipboard. Every change goes out through onValueChange; the
 * value is read back from valueState, which the field keeps current.
 */
public final class TextFieldSelectionController {
    /**
     * Written by change before onValueChange runs, so edits made one after another each start from
     * the latest value even before the field hands it back.
     */
    public final MutableState valueState;
    public final MutableState toolbarVisible;
    public ActionCallback2 onValueChange;
    /**
     * Maps offsets between the value's text and the shown text; when null the two coincide and
     * offsets pass unchanged.
     */
    public EditorConfig offsetMapping;
    public ClipboardManager clipboard;
    /**
     * Gates cut, paste and the paste offer in showSelectionToolbar; copying ignores it.
     */
    public boolean editable;
    /** Whether the floating toolbar may show; a copy made while it is off keeps the selection. */
    public boolean active;
    /** The field this controller edits, for its layout; null until the field is composed. */
    public LegacyTextFieldState state;
    /** The handle being dragged (a SelectionHandle), null when none. */
    public final MutableState draggingHandle;
    /** Where the drag is now (a LongBox, decoration box coordinates), null when none. */
    public final MutableState currentDragPosition;
    /** Where the running drag began, in decoration box coordinates. */
    public long dragBeginPosition;
    /** How far the running drag has moved since it began. */
    public long dragTotalDistance;
    /** The selection the last drag step set, null before one. */
    public TextRange previousSelection;
    /** Buzzes when a drag moves the cursor; null for none. */
    public HapticFeedbackHandler hapticFeedback;

    public TextFieldSelectionController(TextFieldValue value, ActionCallback2 onValueChange, ClipboardManager clipboard) {
        this.valueState = StateFactoryKt.mutableStateOf(value);
        this.toolbarVisible = StateFactoryKt.mutableStateOf(Boolean.FALSE);
        this.draggingHandle = StateFactoryKt.mutableStateOf(null);
        this.currentDragPosition = StateFactoryKt.mutableStateOf(null);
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

    /** A value of the given text with the selection range (a boxed TextRange) and no composition. */
    public static TextFieldValue withSelection(TextContent text, TextRange selection) {
        return createFieldValue(text, selection.packed);
    }

    /**
     * The state is written before the callback, so a callback that reads getFieldValue, or a
     * following edit, already sees value.
     */
    private void change(TextFieldValue value) {
        this.valueState.setValue(value);
        this.onValueChange.invoke(value);
    }

    /**
     * A selection dragged backwards has its start after its end; min and max give the ordered
     * bounds, so for the range (7, 3) min is 3 and max is 7.
     */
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
        // A read-only field or a bare cursor has nothing to cut, and the clipboard is left as it
        // was.
        if (!this.editable || TextRange.isCollapsed(value.selection)) {
            return;
        }
        this.clipboard.setPrimaryClip(ClipData.newPlainText("text", selectedText(value)));
        String text = value.getText();
        int start = min(value.selection);
        // For "hello world" with selection (6, 11), "world" goes to the clipboard, rest is "hello
        // " and the cursor lands at (6, 6).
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
        // Unlike cutting and pasting, copying is not gated by editable, so a read-only field still
        // copies.
        if (TextRange.isCollapsed(value.selection)) {
            return;
        }
        this.clipboard.setPrimaryClip(ClipData.newPlainText("text", selectedText(value)));
        if (cancelSelection) {
            // Collapses to the larger bound whatever the direction: the selection (8, 2) becomes
            // the cursor (8, 8). The styled text is reused as it is.
            int end = max(value.selection);
            change(createFieldValue(value.annotatedString, TextRange.pack(end, end)));
            hideSelectionToolbar();
        }
    }

    /** Pastes: the clipboard's text replaces the selection and the cursor goes after it. */
    public final void finish() {
        // Each guard returns with no change: a read-only field, an empty clipboard, a clip with no
        // items, or a first item with no text.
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
        // For "abcdef" with selection (1, 4) and "XY" pasted, result is "aXYef" and the cursor
        // goes to 3, just after the pasted text; a collapsed selection inserts without removing
        // anything.
        String result = text.substring(0, start) + pasted + text.substring(max(value.selection));
        int cursor = start + pasted.length();
        change(createFieldValue(new TextContent(result), TextRange.pack(cursor, cursor)));
        hideSelectionToolbar();
    }

    /** Shows the toolbar when it may show and offers something: a selection or text to paste. */
    public final void showSelectionToolbar() {
        boolean hasSelection = !TextRange.isCollapsed(getFieldValue().selection);
        // Paste is offered only when the field is editable and a clipboard exists and holds a
        // clip; with active false the toolbar stays hidden whatever is offered.
        boolean canPaste = this.editable && this.clipboard != null && this.clipboard.hasPrimaryClip();
        this.toolbarVisible.setValue(this.active && (hasSelection || canPaste));
    }

    /**
     * Where the start or end selection handle points, in the field's text coordinates (x and y
     * packed as float bits): below the line of that selection end, at its horizontal position.
     * 9205357640488583168L (unspecified) before the text is laid out.
     */
    public final long getHandlePosition(boolean isStartHandle) {
        LegacyTextFieldState fieldState = this.state;
        TextLayoutProxy layoutHolder = fieldState != null ? fieldState.getLayoutHolder() : null;
        SelectionState layoutResult = layoutHolder != null ? layoutHolder.layoutResult : null;
        if (layoutResult == null || layoutResult.paragraphs.paragraphInfos.isEmpty()) {
            return 9205357640488583168L;
        }
        long selection = getFieldValue().selection;
        // Each handle follows its own end of the range rather than the lower or higher bound, so
        // on a reversed selection the start handle sits after the end handle.
        int offset = isStartHandle ? TextRange.start(selection) : TextRange.end(selection);
        if (this.offsetMapping != null) {
            offset = this.offsetMapping.toTransformed(offset);
        }
        // Only the first paragraph's Android Layout is consulted.
        android.text.Layout layout = ((ParagraphInfo) layoutResult.paragraphs.paragraphInfos.get(0)).paragraph.layout;
        // Clamping gives getLineForOffset and getPrimaryHorizontal an offset inside the laid-out
        // text: an offset of 20 in a 12-character layout is read as 12, and a negative one as 0.
        offset = Math.max(0, Math.min(offset, layout.getText().length()));
        int line = layout.getLineForOffset(offset);
        return DrawScope.pack(layout.getPrimaryHorizontal(offset), layout.getLineBottom(line));
    }

    public final void setDraggingHandle(SelectionHandle handle) {
        this.draggingHandle.setValue(handle);
    }

    public final void setCurrentDragPosition(LongBox position) {
        this.currentDragPosition.setValue(position);
    }

    public final LongBox getCurrentDragPosition() {
        return (LongBox) this.currentDragPosition.getValue();
    }

    /** Shows or hides the floating toolbar; shown only while the field is in selection mode. */
    public final void updateFloatingToolbar(boolean show) {
        LegacyTextFieldState fieldState = this.state;
        if (fieldState != null) {
            // Without a composed field only the toolbar flag below changes.
            fieldState.showFloatingToolbar.setValue(show);
        }
        if (show) {
            showSelectionToolbar();
        } else {
            hideSelectionToolbar();
        }
    }

    /** Puts the field in the given handle mode (none, cursor or selection). */
    public final void setHandleState(SelectionType handleState) {
        LegacyTextFieldState fieldState = this.state;
        if (fieldState != null) {
            fieldState.selectionType.setValue(handleState);
        }
    }

    /**
     * Moves the selection of value for a drag at position (the field's text coordinates): the
     * offset there becomes the start (isStartHandle), the end, or both (isStartOfSelection); the
     * other end stays where value has it. A changed range goes out through onValueChange, with a
     * buzz for a touch drag. Returns the new range, packed; value's own before the text is laid
     * out. The range goes by characters: adjustment (snapping to words) is not applied, and the
     * last argument (the previous handle) not needed.
     */
    public final long updateSelection(TextFieldValue value, long position, boolean isStartOfSelection, boolean isStartHandle, Object adjustment,
            boolean isTouchBasedSelection, Object previousHandle) {
        LegacyTextFieldState fieldState = this.state;
        TextLayoutProxy layout = fieldState != null ? fieldState.getLayoutHolder() : null;
        // With no laid-out field no offset can be found, so the value's own range comes back and
        // nothing is reported.
        if (layout == null) {
            return value.selection;
        }
        // The hit-tested offset belongs to the shown text and is mapped back to the value's text
        // before use.
        int offset = layout.getOffsetForPosition(position, false);
        if (this.offsetMapping != null) {
            offset = this.offsetMapping.toOriginal(offset);
        }
        // Tracing value (2, 5) with the drag at offset 9: the end handle gives (2, 9), the start
        // handle gives (9, 5), a reversed range, and isStartOfSelection gives the cursor (9, 9).
        int start = isStartHandle || isStartOfSelection ? offset : TextRange.start(value.selection);
        int end = !isStartHandle || isStartOfSelection ? offset : TextRange.end(value.selection);
        long selection = TextRange.pack(start, end);
        // A drag step that stays on the same character changes nothing, so there is no callback
        // and no buzz.
        if (TextRange.equalsPacked(selection, value.selection)) {
            return selection;
        }
        if (isTouchBasedSelection && this.hapticFeedback != null) {
            this.hapticFeedback.perform(9);
        }
        // Only the selection moves; the text and its styling are reused and any composition is
        // dropped.
        change(createFieldValue(value.annotatedString, selection));
        return selection;
    }

    /** Gives the field back selection (a saved range) with the current text; nothing for null. */
    public final void restoreSelection(TextRange selection) {
        if (selection == null) {
            return;
        }
        TextFieldValue value = getFieldValue();
        if (!TextRange.equalsPacked(value.selection, selection.packed)) {
            change(createFieldValue(value.annotatedString, selection.packed));
        }
    }

    public final void hideSelectionToolbar() {
        this.toolbarVisible.setValue(Boolean.FALSE);
    }
}
