/*
 * Holds one static thrower. The protected constructor blocks direct instances but allows
 * subclasses.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Static helpers that throw the standard exceptions.
 */
public class ErrorHelpers {
    protected ErrorHelpers() {
    }

    /** Throws NoSuchElementException with message, as an iterator past its end does. */
    public static void failWithMessage(String message) {
        // Declared void, but it never returns normally.
        throw new NoSuchElementException(message);
    }
}
