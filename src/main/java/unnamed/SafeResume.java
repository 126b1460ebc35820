/*
 * Wraps a continuation so that starting it does not throw to the caller.
 */
package unnamed;

/**
 * Starts a coroutine that was made but not run yet; a failure while starting it goes to the
 * coroutine as its result instead of up to the caller.
 */
public final class SafeResume {
    public final Continuation continuation;

    public SafeResume(Continuation continuation) {
        this.continuation = continuation;
    }

    public void resume(Object value) {
        try {
            this.continuation.resumeWith(value);
        } catch (Throwable e) {
            // The failure is wrapped in ErrorHolder so the continuation receives it as a failed
            // result; if this second resume throws too, that exception propagates.
            this.continuation.resumeWith(new ErrorHolder(e));
        }
    }
}
