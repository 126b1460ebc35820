/*
 * Gives static entry points for making channels and for delaying; delaying is handed straight to
 * CertificateCleaner.delay.
 */
package unnamed;

/**
 * Static coroutine helpers as the Kotlin files call them.
 */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    /**
     * A new Channel of the given capacity. Bit 1 of defaults set means no overflow policy was
     * given (the sender suspends); onBufferOverflow is read only when it is clear.
     */
    public static Channel channel(int capacity, int defaults, BufferOverflow onBufferOverflow) {
        // A null policy also falls back to SUSPEND; with defaults 2, any policy that is given is
        // ignored.
        if ((defaults & 2) != 0 || onBufferOverflow == null) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        return new Channel(capacity, onBufferOverflow);
    }

    public static Object delay(long timeMillis, Continuation continuation) {
        return CertificateCleaner.delay(timeMillis, continuation);
    }
}
