/*
 * Compares strings with nulls allowed: X(null, null) is true, while X(null, "a") and X("a", null)
 * are false.
 */
package unnamed;

/**
 * Static helpers of strings.
 */
public class eb2 {
    protected eb2() {
    }

    /** Whether both are null or equal. */
    public static boolean X(String text, String other) {
        return text == null ? other == null : text.equals(other);
    }
}
