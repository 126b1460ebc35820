/*
 * Wraps a continuation so that resuming it moves to dispatcher when a dispatch is needed.
 * resumeWith stores the result in pending and dispatches this object as a Runnable; run later
 * takes the result out and resumes. Both paths go through resumeChecked, which replaces a normal
 * result with the job's cancellation when the context's job is no longer active.
 */
package unnamed;

/**
 * A continuation resumed on its dispatcher: resumeWith hands the result to a task that the
 * dispatcher runs. A coroutine whose job was cancelled meanwhile is resumed with the job's
 * CancellationException.
 */
public final class DispatchedContinuation implements Continuation, CoroutineStackFrame, Runnable {
    public final CoroutineDispatcher dispatcher;
    public final Continuation continuation;
    /**
     * Written by resumeWith and read once by run, always under this object's lock. It is cleared
     * on read so the result is not held afterwards.
     */
    private Object pending;
    /** A ReusableContinuation kept for reuse, UiFunctions.reusableClaimed while one is handed out, or null. */
    public volatile Object reusableContinuation;
    /** Where reusableContinuation lies, for Unsafe. */
    public static final long REUSABLE_OFFSET;

    static {
        try {
            // The offset is computed once at class load. A missing field fails class
            // initialisation instead of failing later on use.
            REUSABLE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(DispatchedContinuation.class.getDeclaredField("reusableContinuation"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public DispatchedContinuation(CoroutineDispatcher dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        // The wrapped continuation is exposed as the caller frame only when it is one; otherwise
        // null ends the frame chain.
        return continuation instanceof CoroutineStackFrame ? (CoroutineStackFrame) continuation : null;
    }

    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = getContext();
        if (dispatcher.isDispatchNeeded(context)) {
            synchronized (this) {
                pending = result;
            }
            dispatcher.dispatch(context, this);
        } else {
            // When no dispatch is needed, the result is resumed at once on the calling thread.
            resumeChecked(result);
        }
    }

    @Override
    public void run() {
        Object result;
        synchronized (this) {
            result = pending;
            pending = null;
        }
        resumeChecked(result);
    }

    private void resumeChecked(Object result) {
        Job job = (Job) getContext().get(Job.KEY);
        // A result that already carries an error is left unchanged, so its own failure takes
        // precedence over the cancellation.
        if (job != null && !job.isActive() && !(result instanceof ErrorHolder)) {
            result = new ErrorHolder(job.getCancellationException());
        }
        continuation.resumeWith(result);
    }

    @Override
    public String toString() {
        return "DispatchedContinuation[" + dispatcher + ", " + continuation + "]";
    }
}
