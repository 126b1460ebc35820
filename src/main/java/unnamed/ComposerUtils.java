package unnamed;

/**
 * Static helpers of the composer and of coroutines.
 */
public class ComposerUtils {
    protected ComposerUtils() {
    }

    /** Throws the cause when result is a failure (an ErrorHolder), checked exceptions included. */
    public static void throwOnFailure(Object result) {
        if (result instanceof ErrorHolder) {
            ComposerUtils.<RuntimeException>sneakyThrow(((ErrorHolder) result).cause);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }

    /** The continuation as its context's dispatcher wraps it, so resuming it dispatches. */
    public static Continuation intercepted(Continuation continuation) {
        if (continuation instanceof ContinuationBase) {
            return ((ContinuationBase) continuation).intercepted();
        }
        return continuation;
    }

    /**
     * The changed flags a restarted call passes on: per 3-bit parameter field, Different becomes
     * Same and Static stays, since the restart's arguments are the values already stored.
     */
    public static int updateChangedFlags(int flags) {
        int lowBits = flags & 0x12492492;
        int highBits = flags & 0x24924924;
        return flags & ~(0x12492492 | 0x24924924) | lowBits | highBits >> 1 | lowBits << 1 & highBits;
    }
}
