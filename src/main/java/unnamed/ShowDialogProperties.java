/*
 * Holds one flag and, from it together with focus and emptiness, decides whether the label is
 * minimized.
 */
package unnamed;

/**
 * Where a text field shows its label: attached to the field, over the text area while the field
 * is empty and unfocused, and in a line above the text otherwise; with alwaysMinimize it always
 * sits above.
 */
public final class ShowDialogProperties {
    public final boolean alwaysMinimize;

    public ShowDialogProperties() {
        this(false);
    }

    public ShowDialogProperties(boolean alwaysMinimize) {
        this.alwaysMinimize = alwaysMinimize;
    }

    /** Whether the label takes its line above the text. */
    public boolean isMinimized(boolean focused, boolean empty) {
        // Example: not always minimized, unfocused and empty gives false; focusing the field or
        // typing one character makes it true.
        return alwaysMinimize || focused || !empty;
    }
}
