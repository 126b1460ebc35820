/*
 * A cursor over a string, used to read fields split by a stop character. Example: over "a,b",
 * readUntil(',') gives "a" and leaves position at 1; skip moves it to 2, and readUntil then gives
 * "b" and reaches the end.
 */
package unnamed;

/** Text read one character at a time; open() sets it back to its start. */
public final class StringSource {
    public final String text;
    /**
     * Index of the next character to read; open resets it to 0.
     */
    public int position;

    public StringSource(String text) {
        this.text = text;
    }

    public void open() {
        position = 0;
    }

    public boolean atEnd() {
        return position >= text.length();
    }

    /** Reads up to, not including, the next stop character, or to the end. */
    public String readUntil(char stop) {
        int start = position;
        int index = text.indexOf(stop, position);
        // With no further stop character, the position moves to the end, so atEnd becomes true.
        position = index < 0 ? text.length() : index;
        return text.substring(start, position);
    }

    public void skip() {
        // Steps over the stop character that readUntil left at position.
        position++;
    }
}
