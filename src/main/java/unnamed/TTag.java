/*
 * Holds one constant string for log calls.
 */
package unnamed;

/**
 * The log tag of the window bounds helpers.
 */
public final class TTag {
    public static final String currentTag = "WindowBounds";

    private TTag() {
    }
}
