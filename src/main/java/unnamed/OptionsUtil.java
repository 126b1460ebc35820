/*
 * Returns what a focus host should show: its own focused state while it holds one, and otherwise
 * the shared unfocused default.
 */
package unnamed;

/**
 * Static helpers of focusable elements.
 */
public final class OptionsUtil {
    private OptionsUtil() {
    }

    /** The state host shows while it has the focus, or the unfocused default when it has none. */
    public static Object resolve(FocusHost host) {
        return host.focusedState != null ? host.focusedState : FocusDefaults.DEFAULT;
    }
}
