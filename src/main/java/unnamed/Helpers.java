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

    /**
     * The value of an extra option of request. A request carries no extras of its own here, so
     * each option has its key's default value.
     */
    public static Object getOption(ProcessorSession request, ExtraKey key) {
        return key.defaultValue;
    }
}
