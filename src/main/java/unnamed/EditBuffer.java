/*
 * Builds a per-command copy of a text field's state. The superclass gets the value's annotated
 * string and selection, the layout's paragraphs when there is a layout, and the offset mapping.
 * The cursor helpers read the packed range in f and the text in g, and return offsets that a
 * command can store back through moveTo. lineOffset shares InputState.pending across commands, so
 * a run of vertical moves keeps one horizontal position.
 */
package unnamed;

import android.text.Layout;

/**
 * A text field's value prepared for one hardware key command, with the field's InputState: the
 * command moves the selection (f) or edits the text (g) of this copy, and the field compares them
 * with its value afterwards.
 */
public final class EditBuffer extends rf2 {
    public final TextFieldValue value;
    public final InputState state;

    public EditBuffer(TextFieldValue value, EditorConfig offsetMapping, TextLayoutProxy layout, InputState state) {
        // Null paragraphs are passed whenever either the layout proxy or its layoutResult is
        // missing.
        super(value.annotatedString, value.selection, layout == null || layout.layoutResult == null ? null : layout.layoutResult.paragraphs, offsetMapping);
        this.value = value;
        this.state = state;
    }

    /** Puts the cursor at offset, or with select moves only the selection's end there. */
    public final void moveTo(int offset, boolean select) {
        // With select, the range's start is kept and only its end moves; e.g. range 2..5 and
        // moveTo(8, true) give 2..8. Without select both ends become offset, collapsing the range.
        this.f = TextRange.pack(select ? TextRange.start(this.f) : offset, offset);
    }

    /** The offset one character (code point) left (-1) or right (1) of the cursor. */
    public final int charOffset(int direction) {
        String text = this.g.text;
        int end = TextRange.end(this.f);
        if (direction < 0) {
            // Steps by code points, not chars, so a surrogate pair moves as one. Moving left at 0
            // stays at 0, and moving right at the end stays at the length.
            return end > 0 ? text.offsetByCodePoints(end, -1) : 0;
        }
        return end < text.length() ? text.offsetByCodePoints(end, 1) : text.length();
    }

    /** The start of the paragraph before the cursor (-1) or the end of the one after it (1). */
    public final int paragraphOffset(int direction) {
        String text = this.g.text;
        int end = TextRange.end(this.f);
        if (direction < 0) {
            // Searching from end - 2 skips a newline right before the cursor. In "ab\ncd" the
            // cursor at 5 gives 3, and the cursor at 3 gives 0, the previous paragraph's start.
            int at = end > 0 ? text.lastIndexOf('\n', end - 2) : -1;
            return at + 1;
        }
        // Searching from end + 1 skips a newline at the cursor. In "ab\ncd" the cursor at 0 gives
        // 2, and the cursor at 2 gives 5, the next paragraph's end; with no later newline the
        // result is the text's length.
        int at = end < text.length() ? text.indexOf('\n', end + 1) : -1;
        return at < 0 ? text.length() : at;
    }

    /**
     * The offset lines lines below (negative: above) the cursor, at the horizontal position the
     * cursor had when vertical moves began (kept in state); the text's ends past the first or last
     * line of the cursor's paragraph.
     */
    public final int lineOffset(int lines) {
        int end = TextRange.end(this.f);
        if (this.layoutResult == null) {
            return lines < 0 ? 0 : this.g.length();
        }
        // Layout offsets are in the shown text, so the cursor is mapped into it here and the
        // result is mapped back with toOriginal at the end.
        int offset = this.offsetMapping.toTransformed(end);
        ParagraphInfo info = null;
        // Stops at the first paragraph whose endIndex lies past the offset; if none does, the loop
        // ends on the last paragraph, so an offset at the very end uses it.
        for (Object item : this.layoutResult.paragraphInfos) {
            info = (ParagraphInfo) item;
            if (offset < info.endIndex) {
                break;
            }
        }
        Layout layout = info.paragraph.layout;
        // The layout counts offsets within its paragraph, hence the subtraction; e.g. offset 12 in
        // a paragraph starting at 10 is local 2.
        int line = layout.getLineForOffset(offset - info.startIndex);
        // Only a move made while pending is null records the column. Later moves reuse it, so the
        // cursor returns to that column after crossing shorter lines.
        if (this.state.pending == null) {
            this.state.pending = layout.getPrimaryHorizontal(offset - info.startIndex);
        }
        int target = line + lines;
        if (target < 0) {
            return 0;
        }
        if (target >= layout.getLineCount()) {
            return this.g.length();
        }
        // The stored column is looked up on the target line, made absolute by adding startIndex,
        // then mapped back to the edited text.
        return this.offsetMapping.toOriginal(info.startIndex + layout.getOffsetForHorizontal(target, this.state.pending));
    }
}
