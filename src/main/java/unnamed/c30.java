/*
 * applyTo orders the two selection ends, cuts the text after the selection first and the text
 * before it second, then puts the selection back over the same text. equals, hashCode and toString
 * use only the two lengths.
 */
package unnamed;

/**
 * An edit command that deletes lengthBeforeCursor characters before the selection and
 * lengthAfterCursor characters after it, each cut short at the ends of the text; the selected
 * text itself stays.
 */
public final class c30 implements EditOperation {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public c30(int lengthBeforeCursor, int lengthAfterCursor) {
        // Negative lengths are refused at construction, so applyTo never sees one.
        if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
            throw new IllegalArgumentException("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }

    @Override
    public final void applyTo(EditingBuffer buffer) {
        int start = Math.min(buffer.selectionStart, buffer.selectionEnd);
        int end = Math.max(buffer.selectionStart, buffer.selectionEnd);
        int length = buffer.buffer.length();
        // Sums past Integer.MAX_VALUE wrap negative; they mean "to the end" as well.
        int deleteEnd = end + this.lengthAfterCursor;
        if (deleteEnd < end || deleteEnd > length) {
            deleteEnd = length;
        }
        int deleteStart = Math.max(0, start - this.lengthBeforeCursor);
        // Cutting the tail first keeps start valid, because deleting text after it shifts nothing
        // before it.
        buffer.replace("", end, deleteEnd);
        buffer.replace("", deleteStart, start);
        // Example: text abcdef, selection 2..3 and lengths 1 and 2 give deleteEnd 5 and
        // deleteStart 1, so the text becomes acf and the selection 1..2 still covers c.
        buffer.setSelection(deleteStart, deleteStart + (end - start));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof c30)) {
            return false;
        }
        c30 command = (c30) other;
        return this.lengthBeforeCursor == command.lengthBeforeCursor && this.lengthAfterCursor == command.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        // For example, lengths 2 and 3 hash to 65.
        return this.lengthBeforeCursor * 31 + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        return "DeleteSurroundingTextCommand(lengthBeforeCursor=" + this.lengthBeforeCursor + ", lengthAfterCursor=" + this.lengthAfterCursor + ')';
    }
}
