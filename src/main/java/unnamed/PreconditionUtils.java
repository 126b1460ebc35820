/*
 * Both methods throw unconditionally. The caller tests the condition itself and calls one of them
 * only on failure; neither ever returns normally.
 */
package unnamed;

public class PreconditionUtils {
    protected PreconditionUtils() {
    }

    /** Throws IllegalArgumentException with the message of a failed requirement. */
    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalStateException with the message of a failed check. */
    public static void check(String message) {
        throw new IllegalStateException(message);
    }
}
