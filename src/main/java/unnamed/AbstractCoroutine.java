/*
 * Builds coroutines on JobSupport. The constructor links the new job under the parent context's
 * Job and makes a context that is the parent plus this job. start creates the block's continuation
 * with this coroutine as its completion and resumes it through its interceptor. resumeWith
 * finishes the job with the block's result. Uncaught failures go to a CoroutineExceptionHandler in
 * the context before the JobSupport default.
 */
package unnamed;

/**
 * A coroutine: the job of a running block and the block's completion. The block's result
 * completes the job; completeWith then hands it on.
 */
public abstract class AbstractCoroutine extends JobSupport implements Continuation, CoroutineScope {
    public final CoroutineContext context;

    public AbstractCoroutine(CoroutineContext parentContext, boolean active) {
        super(active);
        initParentJob((Job) parentContext.get(Job.KEY));
        // plus(this) puts this coroutine in as the context's Job, replacing the parent's Job under
        // the same key.
        this.context = parentContext.plus(this);
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return context;
    }

    /** Starts block with this coroutine as its receiver and completion, on the context's dispatcher. */
    public final void start(SuspendLambda block) {
        start();
        Continuation body = block.create(this, this);
        ComposerUtils.intercepted(body).resumeWith(Unit.INSTANCE);
    }

    @Override
    public void resumeWith(Object result) {
        // makeCompleting returns false while the job is not done completing, and completeWith is
        // then skipped.
        if (makeCompleting(result)) {
            completeWith(getState());
        }
    }

    /**
     * A failure nothing above handles goes to the context's CoroutineExceptionHandler, if it has
     * one; a handler that fails itself is reported with the failure added as suppressed.
     */
    @Override
    protected void handleUncaught(Throwable cause) {
        CoroutineExceptionHandler handler = (CoroutineExceptionHandler) context.get(CoroutineExceptionHandler.KEY);
        if (handler == null) {
            super.handleUncaught(cause);
            return;
        }
        try {
            handler.handleException(context, cause);
        } catch (Throwable thrown) {
            // A handler that rethrows the same cause is reported as is, not wrapped around itself.
            if (thrown != cause) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", thrown);
                wrapped.addSuppressed(cause);
                cause = wrapped;
            }
            super.handleUncaught(cause);
        }
    }

    /** Called with the final state when the block's result completed the job at once. */
    public void completeWith(Object state) {
    }
}
