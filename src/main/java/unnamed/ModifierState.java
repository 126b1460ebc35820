/*
 * Tidies the text entered in a dialog: an optional trim, followed by an optional length cap.
 */
package unnamed;

/**
 * How a text entered in a dialog is tidied before it is used: trimmed when trim is set, and cut
 * to maxLength chars (no limit when negative).
 */
public final class ModifierState {
    public final boolean trim;
    public final int maxLength;

    public ModifierState(boolean trim, int maxLength) {
        this.trim = trim;
        this.maxLength = maxLength;
    }

    public String transform(String text) {
        String result = trim ? text.trim() : text;
        // Trimming happens before cutting. For example, "  abcd " with trim and maxLength 2 gives
        // "ab", and maxLength 0 gives an empty string.
        if (maxLength >= 0 && result.length() > maxLength) {
            result = result.substring(0, maxLength);
        }
        return result;
    }
}
