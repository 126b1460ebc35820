package unnamed;

/**
 * Small static helpers.
 */
public class Helpers {
    protected Helpers() {
    }

    /** The exception to throw when a state check fails with message. */
    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }
}
