/*
 * Holds mutable text in a StringBuilder, with selection and composition offsets. Every change
 * first checks its range against the current length, so an out-of-range request throws
 * IndexOutOfBoundsException and leaves the buffer as it was. The selection keeps the order it was
 * given, while the composition is always stored as min..max.
 */
package unnamed;

/**
 * The text a field is edited in, with its selection and its composing region (compositionStart
 * is -1 when there is none). Edit commands change it in place.
 */
public final class EditingBuffer {
    public final StringBuilder buffer;
    public int selectionStart;
    public int selectionEnd;
    /**
     * -1 in both composition fields means no composition; the class sets the two to -1 together.
     */
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditingBuffer(String text, int selectionStart, int selectionEnd) {
        this.buffer = new StringBuilder(text);
        setSelection(selectionStart, selectionEnd);
    }

    /**
     * Replaces start..end (in either order) with text, puts the cursor at the end of the new text
     * and ends any composing region, as an input method expects after each change.
     */
    public final void replace(String text, int start, int end) {
        // Either order is accepted; e.g. replace("xy", 5, 2) on "abcdefg" replaces "cde" and gives
        // "abxyfg" with the cursor at 4.
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        checkRange(min, max);
        this.buffer.replace(min, max, text);
        this.selectionStart = min + text.length();
        this.selectionEnd = min + text.length();
        this.compositionStart = -1;
        this.compositionEnd = -1;
    }

    public final void setSelection(int start, int end) {
        checkRange(Math.min(start, end), Math.max(start, end));
        this.selectionStart = start;
        this.selectionEnd = end;
    }

    /** Marks start..end as the text the input method is still composing. */
    public final void setComposition(int start, int end) {
        checkRange(Math.min(start, end), Math.max(start, end));
        // An empty range clears the composition instead of storing a zero-length one, so
        // getComposition then returns null.
        if (start == end) {
            this.compositionStart = -1;
            this.compositionEnd = -1;
            return;
        }
        this.compositionStart = Math.min(start, end);
        this.compositionEnd = Math.max(start, end);
    }

    /** The range being composed, or null when the input method composes nothing. */
    public final TextRange getComposition() {
        if (this.compositionStart == -1) {
            return null;
        }
        // Packs the stored min..max into a new TextRange on each call.
        return new TextRange(TextRange.pack(this.compositionStart, this.compositionEnd));
    }

    private void checkRange(int start, int end) {
        // Checks only the bounds 0 and the current length; every caller passes min then max, so
        // start <= end already holds.
        if (start < 0 || end > this.buffer.length()) {
            throw new IndexOutOfBoundsException("range " + start + ".." + end + " is out of bounds, length " + this.buffer.length());
        }
    }

    @Override
    public final String toString() {
        return this.buffer.toString();
    }
}
