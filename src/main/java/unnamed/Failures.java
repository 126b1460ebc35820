/*
 * Static throwers for failed checks. Each method is declared void but always throws, so a call
 * marks a spot that must not be reached or a reply that ended in an error.
 */
package unnamed;

/**
 * Static helpers that throw the standard exceptions of failed checks.
 */
public class Failures {
    protected Failures() {
    }

    /** Fails with the error code of a server or bookmark reply. */
    public static void raise(String code) throws ServerException {
        throw new ServerException(code);
    }

    public static void throwWithMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void noWhenBranchMatched() {
        throw new IllegalStateException("No branch matched the value");
    }

    public static void noSuchElement() {
        throw new java.util.NoSuchElementException("Collection is empty.");
    }

    /** Thrown where a switch over an enum meets a value it has no branch for. */
    public static void throwUnexpected() {
        // Throws the same exception with the same message as noWhenBranchMatched.
        throw new IllegalStateException("No branch matched the value");
    }

    /** The name the cloud client calls raise by. */
    public static void fail(String code) throws ServerException {
        // Only forwards to raise, so both throw a ServerException that carries code.
        raise(code);
    }
}
