/*
 * A unique marker object that stands for the unfocused state and is compared by identity.
 */
package unnamed;

/**
 * The state of an element without the focus.
 */
public final class FocusDefaults {
    public static final Object DEFAULT = new Object();

    private FocusDefaults() {
    }
}
