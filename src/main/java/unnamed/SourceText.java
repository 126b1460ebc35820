/*
 * Holds a scanned text and its cursor offset, and finds the line of an offset by counting newlines
 * up to it.
 */
package unnamed;

/**
 * A text being scanned for matches, with the cursor in it: cursorIndex is the cursor's offset, -1
 * when the text has no cursor.
 */
public final class SourceText {
    public final CharSequence buffer;
    public final int cursorIndex;

    public SourceText(CharSequence buffer, int cursorIndex) {
        this.buffer = buffer;
        this.cursorIndex = cursorIndex;
    }

    /** The line, counted from 0, that holds offset index of text. */
    public final int positionAt(CharSequence text, int index) {
        int line = 0;
        int end = Math.min(index, text.length());
        for (int i = 0; i < end; i++) {
            if (text.charAt(i) == '\n') {
                line++;
            }
        }
        return line;
    }
}
