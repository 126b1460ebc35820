/*
 * Keyboard options for a text input session, immutable except for platformOptions.
 */
package unnamed;

/**
 * The keyboard a text field asks the input method for: single line or not, capitalization
 * (0 none, 1 characters, 2 words, 3 sentences), auto-correct, keyboard type (1 text, 2 ascii,
 * 3 number, 4 phone, 5 uri, 6 email, 7 password, 8 number password, 9 decimal) and IME action
 * (0 none, 1 default, 2 go, 3 search, 4 send, 5 previous, 6 next, 7 done).
 */
public final class FocusRequest {
    public final boolean singleLine;
    public final int capitalization;
    public final boolean autoCorrect;
    public final int keyboardType;
    public final int imeAction;
    /** Options for the input method of this platform; DEFAULT, none, unless given. */
    public OverflowMode platformOptions = OverflowMode.DEFAULT;

    /**
     * Values are stored as given, with no range check, so codes outside the listed ones pass
     * through.
     */
    public FocusRequest(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }

    /**
     * Delegates to the five-argument constructor, then replaces the DEFAULT platform options with
     * the given ones.
     */
    public FocusRequest(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction, OverflowMode platformOptions) {
        this(singleLine, capitalization, autoCorrect, keyboardType, imeAction);
        this.platformOptions = platformOptions;
    }
}
