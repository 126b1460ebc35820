/*
 * Holds a text field's keyboard type and IME action, each forced to 1 when its defaults bit is
 * set.
 */
package unnamed;

/**
 * The keyboard a text field asks for: keyboard type and IME action, numbered as in FocusRequest.
 * Where defaults & 4 is set the type stays 1 (text), where defaults & 8 is set the action stays 1 (default).
 */
public final class KeyboardOptions {
    public final int keyboardType;
    public final int imeAction;

    public KeyboardOptions(int keyboardType, int imeAction, int defaults) {
        // With defaults 12 both become 1; with defaults 4 and type 3, the type becomes 1 and
        // imeAction stays as given.
        this.keyboardType = (defaults & 4) != 0 ? 1 : keyboardType;
        this.imeAction = (defaults & 8) != 0 ? 1 : imeAction;
    }
}
