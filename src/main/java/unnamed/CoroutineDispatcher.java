/*
 * Makes subclasses into continuation interceptors: every continuation is wrapped in a
 * DispatchedContinuation bound to this dispatcher, and subclasses supply dispatch and schedule.
 */
package unnamed;

/**
 * Interceptor that runs each resumption of a coroutine as a task on its own threads.
 */
public abstract class CoroutineDispatcher extends AbstractCoroutineContextElement implements ContinuationInterceptor {
    public CoroutineDispatcher() {
        // Registering under the interceptor key means a dispatcher replaces any other interceptor
        // when contexts are combined.
        super(ContinuationInterceptor.KEY);
    }

    /** False where the block may run at once on the calling thread. */
    public boolean isDispatchNeeded(CoroutineContext context) {
        // By default every block is dispatched.
        return true;
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);

    /** Runs block on this dispatcher after delayMillis; the returned handle cancels it. */
    public abstract Disposable schedule(long delayMillis, Runnable block);

    @Override
    public final Continuation interceptContinuation(Continuation continuation) {
        return new DispatchedContinuation(this, continuation);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }
}
