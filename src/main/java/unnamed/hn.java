/*
 * Records the canFocus value that a focus-properties node writes, in one static field.
 */
package unnamed;

/**
 * The focus properties a focus-properties node fills in when lc1 checks whether it sets canFocus:
 * a is the one instance, and b the value setCanFocus was last given, null when it was not called.
 */
public final class hn {
    public static final hn a = new hn();
    /**
     * Static, so all callers share it; it keeps the last value until it is written again.
     */
    public static Boolean b;

    private hn() {
    }

    public void setCanFocus(boolean canFocus) {
        b = canFocus;
    }
}
