/*
 * Gathers static helpers that always throw IllegalStateException, alongside the equality helpers
 * inherited from EqualsUtil.
 */
package unnamed;

/**
 * Static helpers of checks; equality comes from EqualsUtil.
 */
public class Checks extends EqualsUtil {
    protected Checks() {
    }

    /** Throws IllegalStateException with the message of a failed check. */
    public static void failCheck(String message) {
        // Never returns normally.
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException with message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
