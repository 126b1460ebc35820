/*
 * Hands a single result from a callback to a suspended caller. If getResult runs before any
 * result, it marks the call SUSPENDED and returns COROUTINE_SUSPENDED, and the later finish then
 * resumes delegate. If the result came first, finish marks the call RESUMED and getResult returns
 * the result itself with no dispatch. All state changes happen under the instance lock, while
 * handlers, disposal and resumption run after the lock is released.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * The continuation of a suspend call that waits for a callback and can be cancelled: the caller
 * returns getResult(); complete or cancel resumes the caller through its dispatcher. Cancelling
 * the caller's job cancels the call.
 */
public final class SuspendedCall implements Continuation, CoroutineStackFrame {
    /**
     * States of the race between getResult and finish; decision leaves UNDECIDED at most once.
     */
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;

    public final int resumeMode;
    public final Continuation delegate;
    /**
     * Whichever of getResult and finish runs first decides: getResult leaves SUSPENDED and finish
     * leaves RESUMED.
     */
    private int decision = UNDECIDED;
    /**
     * The first finish sets done for good. cancelled records whether that finish was a
     * cancellation, in which case result holds an ErrorHolder.
     */
    private boolean done;
    private boolean cancelled;
    private Object result;
    /**
     * Both fields are held only until finish, which clears them so that each runs or is disposed
     * at most once.
     */
    private ActionCallback2 cancelHandler;
    private Disposable parentHandle;

    public SuspendedCall(int resumeMode, Continuation delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        return delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame) delegate : null;
    }

    /** Ties the call to the caller's job, so cancelling the job cancels the call. */
    public void initCancellability() {
        Job job = (Job) getContext().get(Job.KEY);
        // With no Job in the context, nothing outside can cancel the call.
        if (job == null) {
            return;
        }
        // The handler is registered before taking the lock. If finish has already run, it could
        // not see this handle, so the handle is disposed here instead.
        Disposable handle = job.invokeOnCancelling(new JobHandler(this, (byte) 1));
        synchronized (this) {
            if (!done) {
                parentHandle = handle;
                return;
            }
        }
        handle.dispose();
    }

    /** Runs handler with the cause when the call is cancelled; at once if it already was. */
    public void onCancellation(ActionCallback2 handler) {
        Throwable cause;
        synchronized (this) {
            if (!cancelled) {
                cancelHandler = handler;
                return;
            }
            // cancelled is only ever set by cancel, so result is the ErrorHolder that cancel
            // built.
            cause = ((ErrorHolder) result).cause;
        }
        // The handler runs outside the lock. Only one handler is kept: a second call before
        // cancellation replaces the first.
        handler.invoke(cause);
    }

    public synchronized boolean isActive() {
        return !done;
    }

    /** Resumes the caller with value. */
    public void complete(Object value) {
        // complete goes through the same path as resumeWith, so a second normal result throws
        // IllegalStateException.
        resumeWith(value);
    }

    /** Resumes the caller with value; false if the call was cancelled before. */
    public boolean tryResume(Object value) {
        // If the call had already resumed normally, finish throws IllegalStateException rather
        // than returning false.
        return finish(value, false);
    }

    /** Resumes the caller with a CancellationException; false if the call had already resumed. */
    public boolean cancel(Throwable cause) {
        // A null cause becomes a fresh CancellationException with a fixed message.
        Throwable reason = cause != null ? cause : new CancellationException("Continuation was cancelled");
        return finish(new ErrorHolder(reason), true);
    }

    @Override
    public void resumeWith(Object value) {
        finish(value, false);
    }

    private boolean finish(Object value, boolean cancel) {
        Disposable handle;
        ActionCallback2 handler;
        boolean dispatch;
        synchronized (this) {
            if (done) {
                // A late result after a cancellation is dropped.
                if (cancelled || cancel) {
                    return false;
                }
                // A second normal result with no cancellation involved is treated as an error.
                throw new IllegalStateException("Already resumed, but proposed with update " + value);
            }
            // Every decision is made under the lock. The handler, the handle and the dispatch
            // choice are copied out so that the callbacks run unlocked.
            done = true;
            cancelled = cancel;
            result = value;
            handler = cancel ? cancelHandler : null;
            cancelHandler = null;
            handle = parentHandle;
            parentHandle = null;
            // Resuming delegate is needed only when getResult has already returned
            // COROUTINE_SUSPENDED. For example, a callback that fires before getResult causes no
            // dispatch, and getResult returns value; a callback after it calls
            // delegate.resumeWith.
            dispatch = decision == SUSPENDED;
            if (!dispatch) {
                decision = RESUMED;
            }
        }
        if (handler != null) {
            // handler is non-null only when cancel is true, so value is the ErrorHolder here.
            handler.invoke(((ErrorHolder) value).cause);
        }
        if (handle != null) {
            // Disposing detaches the call from the job, so a later job cancellation no longer
            // reaches it.
            handle.dispose();
        }
        if (dispatch) {
            delegate.resumeWith(value);
        }
        return true;
    }

    /**
     * The caller's return value: COROUTINE_SUSPENDED while no result has come, else the result;
     * a failure is thrown.
     */
    public Object getResult() {
        Object value;
        synchronized (this) {
            if (decision == UNDECIDED) {
                decision = SUSPENDED;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            value = result;
        }
        // ComposerUtils.throwOnFailure turns a failure result into an exception for the caller;
        // any other value is returned.
        ComposerUtils.throwOnFailure(value);
        return value;
    }

    @Override
    public String toString() {
        return "SuspendedCall(" + delegate + ")";
    }
}
