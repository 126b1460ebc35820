/*
 * Edit command that replaces the active composition with a text, or the selection when there is no
 * composition. It marks the inserted text as the new composition and then moves the cursor
 * relative to it. equals and hashCode compare only the text and the cursor offset.
 */
package unnamed;

public final class SetComposingTextCommand implements EditOperation {

    public final TextContent text;

    public final int newCursorPosition;

    public SetComposingTextCommand(String str, int i) {
        this.text = new TextContent(str);
        this.newCursorPosition = i;
    }

    @Override // unnamed.EditOperation
    public final void applyTo(EditingBuffer m) {
        String str = this.text.text;
        int compositionStart = m.compositionStart;
        int i = -1;
        // A compositionStart of -1 means there is no composition, and in that case the selection
        // range is replaced.
        if (compositionStart != -1) {
            m.replace(str, compositionStart, m.compositionEnd);
            // Empty text sets no new composition.
            if (str.length() > 0) {
                m.setComposition(compositionStart, str.length() + compositionStart);
            }
        } else {
            int selectionStart = m.selectionStart;
            m.replace(str, selectionStart, m.selectionEnd);
            if (str.length() > 0) {
                m.setComposition(selectionStart, str.length() + selectionStart);
            }
        }
        // i stays -1 when the selection is not collapsed after the replacement.
        if (m.selectionStart == m.selectionEnd) {
            i = m.selectionEnd;
        }
        int i2 = this.newCursorPosition;
        // A positive newCursorPosition counts from i, and any other value counts from i minus the
        // text length. The result is clamped to the range 0 to buffer length. Example: with i = 10
        // and the text "abc", 1 gives 10, 0 gives 7 and -2 gives 5. With i = -1, 1 gives -1, which
        // is clamped to 0.
        int r = StateFactoryKt.coerceIn(i2 > 0 ? i + i2 - 1 : i + i2 - str.length(), 0, m.buffer.length());
        m.setSelection(r, r);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SetComposingTextCommand) {
            SetComposingTextCommand setComposingTextCommand = (SetComposingTextCommand) obj;
            if (Objects2.areEqual(this.text.text, setComposingTextCommand.text.text) && this.newCursorPosition == setComposingTextCommand.newCursorPosition) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.text.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        return "SetComposingTextCommand(text='" + this.text.text + "', newCursorPosition=" + this.newCursorPosition + ')';
    }
}
