/*
 * Tracks one job's life cycle under its own monitor and links jobs into a parent-child tree.
 * cancelImpl records the first cause, runs the cancel handlers and cancels every child.
 * makeCompleting stores the body's result, and finish turns it into the final state once no
 * children remain, runs the completion handlers and reports to the parent through childCompleted.
 * State changes happen inside synchronized blocks, while handlers, children and the parent are
 * called after the lock is released, on copies of the lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

/**
 * The state of a job: active, cancelling (cause set), completing (body done, children still
 * running) and completed. Used as it is for the job of a scope, and as the base of coroutines.
 */
public class JobSupport implements Job {
    private static final int NEW = 0;
    private static final int ACTIVE = 1;
    private static final int COMPLETING = 2;
    private static final int COMPLETED = 3;

    /**
     * Moves only forward, NEW to ACTIVE to COMPLETING to COMPLETED; cancellation is tracked apart
     * in cancelCause, so a job can be ACTIVE or COMPLETING and cancelling at once.
     */
    private int state;
    private Throwable cancelCause;
    /** The final value, an ErrorHolder on failure or cancellation. */
    private Object finalState;
    private Object proposedState;
    private final ArrayList completionHandlers = new ArrayList();
    private final ArrayList cancelHandlers = new ArrayList();
    private final ArrayList children = new ArrayList();
    private JobSupport parent;
    /** A supervisor's children fail on their own without cancelling it or their siblings. */
    public final boolean supervisor;
    /** A job without a body completes as soon as it is cancelled and its children are done. */
    private final boolean completesOnCancel;

    /** A job with no parent. */
    public JobSupport() {
        this((Job) null);
    }

    public JobSupport(Job parent) {
        this(parent, false);
    }

    public JobSupport(Job parent, boolean supervisor) {
        this.supervisor = supervisor;
        this.completesOnCancel = true;
        this.state = ACTIVE;
        initParentJob(parent);
    }

    /**
     * Base for coroutines: no parent is linked here, cancellation never completes the job, and the
     * subclass must call makeCompleting itself; false leaves the job NEW until start.
     */
    protected JobSupport(boolean active) {
        this.supervisor = false;
        this.completesOnCancel = false;
        this.state = active ? ACTIVE : NEW;
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return Job.KEY;
    }

    protected final void initParentJob(Job parentJob) {
        if (!(parentJob instanceof JobSupport)) {
            return;
        }
        JobSupport parentSupport = (JobSupport) parentJob;
        boolean cancelNow;
        // The check and the add share the parent's lock, so a parent that is cancelling,
        // COMPLETING or COMPLETED never gains a child it would not wait for.
        synchronized (parentSupport) {
            cancelNow = parentSupport.cancelCause != null || parentSupport.state >= COMPLETING;
            if (!cancelNow) {
                parentSupport.children.add(this);
                this.parent = parentSupport;
            }
        }
        if (cancelNow) {
            // A child refused by such a parent is cancelled instead, outside the parent's lock,
            // with the parent's CancellationException.
            cancelImpl(parentSupport.getCancellationException());
        }
    }

    @Override
    public final synchronized boolean isActive() {
        return state == ACTIVE && cancelCause == null;
    }

    @Override
    public final synchronized boolean isCompleted() {
        return state == COMPLETED;
    }

    @Override
    public final synchronized boolean isCancelled() {
        return cancelCause != null || finalState instanceof ErrorHolder;
    }

    /** Moves a job created lazily to active; true if this call started it. */
    public final boolean start() {
        synchronized (this) {
            if (state != NEW) {
                return false;
            }
            state = ACTIVE;
        }
        onStart();
        return true;
    }

    protected void onStart() {
    }

    @Override
    public void cancel(CancellationException cause) {
        cancelImpl(cause != null ? cause : new CancellationException(this + " was cancelled"));
    }

    /** Cancels this job with cause, which may be a failure rather than a CancellationException. */
    public final void cancelImpl(Throwable cause) {
        ArrayList handlers;
        ArrayList toCancel;
        boolean completeNow;
        synchronized (this) {
            if (state == COMPLETED || cancelCause != null) {
                return;
            }
            cancelCause = cause;
            // The cancel handlers are copied and cleared under the lock so each runs at most once,
            // and they run only after the lock is released.
            handlers = new ArrayList(cancelHandlers);
            cancelHandlers.clear();
            toCancel = new ArrayList(children);
            completeNow = completesOnCancel && state != COMPLETING;
        }
        for (Object handler : handlers) {
            ((ActionCallback2) ((JobHandle) handler).handler).invoke(cause);
        }
        // Children get a CancellationException, never the raw failure: a failure is wrapped, so a
        // cancelled child finishes as cancelled and does not pass the failure on again through
        // handleFailure.
        CancellationException childCause = getCancellationException();
        for (Object child : toCancel) {
            ((JobSupport) child).cancelImpl(childCause);
        }
        if (completeNow) {
            // With no children this finishes the job at once; otherwise the job waits in
            // COMPLETING for its last child.
            makeCompleting(Unit.INSTANCE);
        }
    }

    @Override
    public final synchronized CancellationException getCancellationException() {
        Throwable cause = cancelCause;
        if (cause == null && finalState instanceof ErrorHolder) {
            cause = ((ErrorHolder) finalState).cause;
        }
        if (cause instanceof CancellationException) {
            return (CancellationException) cause;
        }
        CancellationException exception = new CancellationException(cause != null ? "Job failed" : "Job is still active or completed normally");
        if (cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }

    /**
     * Records the body's result; the job completes now, or when its last child completes. True
     * if it completed now.
     */
    protected final boolean makeCompleting(Object proposed) {
        if (proposed instanceof ErrorHolder) {
            // A failed body cancels its children first, so the job does not wait on them forever.
            cancelImpl(((ErrorHolder) proposed).cause);
        }
        synchronized (this) {
            if (state == COMPLETED || state == COMPLETING) {
                return false;
            }
            proposedState = proposed;
            state = COMPLETING;
            // With children left the job stays COMPLETING, and childCompleted calls finish when
            // the last one leaves.
            if (!children.isEmpty()) {
                return false;
            }
        }
        finish();
        return true;
    }

    /**
     * Example: a body result "x" after cancel(c) gives the final state ErrorHolder(c), and
     * handlers see c; a body that failed with e already set cancelCause to e in makeCompleting, so
     * its own ErrorHolder is kept instead of being wrapped again.
     */
    private void finish() {
        Object result;
        Throwable cause;
        ArrayList handlers;
        synchronized (this) {
            result = proposedState;
            proposedState = null;
            cause = result instanceof ErrorHolder ? ((ErrorHolder) result).cause : cancelCause;
            if (cancelCause != null && !(cancelCause instanceof CancellationException)) {
                // A job cancelled by a child's failure fails with that failure.
                cause = cancelCause;
            }
            if (cause != null && !(result instanceof ErrorHolder && ((ErrorHolder) result).cause == cause)) {
                result = new ErrorHolder(cause);
            }
            finalState = result;
            state = COMPLETED;
            handlers = new ArrayList(completionHandlers);
            completionHandlers.clear();
            // Cancel handlers still waiting are dropped, so a job that completes without being
            // cancelled never calls them.
            cancelHandlers.clear();
        }
        // Only a real failure goes on; a plain cancellation stops at this job. The parent is
        // cancelled here, before this job's completion handlers run.
        if (cause != null && !(cause instanceof CancellationException)) {
            handleFailure(cause);
        }
        for (Object handler : handlers) {
            ((ActionCallback2) ((JobHandle) handler).handler).invoke(cause);
        }
        // The parent hears of this child last, after its completion handlers, so a parent finishes
        // only after its children's handlers have run.
        JobSupport parentJob = parent;
        if (parentJob != null) {
            parentJob.childCompleted(this);
        }
    }

    /** A failure cancels the parent, or is reported as uncaught when nothing above handles it. */
    private void handleFailure(Throwable cause) {
        if (isDispatchRequired()) {
            return;
        }
        JobSupport parentJob = parent;
        // A supervisor parent is not cancelled, so the failure stays with this job and may still
        // be reported as uncaught.
        if (parentJob != null && !parentJob.supervisor) {
            parentJob.cancelImpl(cause);
            if (parentJob.handlesException()) {
                return;
            }
        }
        if (handlesUncaught()) {
            handleUncaught(cause);
        }
    }

    /** Reports a failure nothing above handles: to the thread's uncaught exception handler. */
    protected void handleUncaught(Throwable cause) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, cause);
        }
    }

    /** A coroutine passes a child's failure on as its own; a plain job only through its parents. */
    private boolean handlesException() {
        JobSupport parentJob = parent;
        // Example: a plain job whose parent is a plain job under a coroutine gives true, as the
        // chain reaches the coroutine through non-supervisor parents; a plain job with no parent
        // gives false.
        return !completesOnCancel || (parentJob != null && !parentJob.supervisor && parentJob.handlesException());
    }

    private void childCompleted(JobSupport child) {
        boolean finishNow;
        synchronized (this) {
            children.remove(child);
            finishNow = state == COMPLETING && children.isEmpty();
        }
        if (finishNow) {
            finish();
            // afterCompletion runs only on this deferred path; when makeCompleting finishes at
            // once it returns true instead.
            afterCompletion(finalState);
        }
    }

    /** True for a coroutine whose failure goes back to the caller that waits for it. */
    public boolean isDispatchRequired() {
        return false;
    }

    /** True where a failure nobody handles should reach the thread's uncaught exception handler. */
    protected boolean handlesUncaught() {
        return false;
    }

    /** Called when the job completes after waiting for its children. */
    public void afterCompletion(Object state) {
    }

    /** The final value: the body's result, or an ErrorHolder with the cause. */
    public final synchronized Object getState() {
        return state == COMPLETED ? finalState : null;
    }

    @Override
    public final Disposable invokeOnCompletion(ActionCallback2 handler) {
        JobHandle handle = new JobHandle(this, handler);
        Throwable cause;
        synchronized (this) {
            // Before completion the handler waits in the list; after it, the handler runs at once
            // on this thread, outside the lock, with the failure cause or null.
            if (state != COMPLETED) {
                completionHandlers.add(handle);
                return handle;
            }
            cause = finalState instanceof ErrorHolder ? ((ErrorHolder) finalState).cause : null;
        }
        handler.invoke(cause);
        return handle;
    }

    @Override
    public final Disposable invokeOnCancelling(ActionCallback2 handler) {
        JobHandle handle = new JobHandle(this, handler);
        Throwable cause;
        synchronized (this) {
            // Registered only while the job is neither completed nor cancelling; otherwise it runs
            // at once if there is a cause, and a job that completed normally never calls it.
            if (state != COMPLETED && cancelCause == null) {
                cancelHandlers.add(handle);
                return handle;
            }
            cause = cancelCause != null ? cancelCause
                    : finalState instanceof ErrorHolder ? ((ErrorHolder) finalState).cause : null;
        }
        if (cause != null) {
            handler.invoke(cause);
        }
        return handle;
    }

    final synchronized void removeHandle(JobHandle handle) {
        completionHandlers.remove(handle);
        cancelHandlers.remove(handle);
    }

    @Override
    public final Object join(Continuation continuation) {
        if (isCompleted()) {
            return Unit.INSTANCE;
        }
        SuspendedCall call = new SuspendedCall(1, ComposerUtils.intercepted(continuation));
        call.initCancellability();
        // The completion handler resumes the call with Unit; if the call is cancelled first, the
        // kind 2 handler disposes that completion handle so the job does not keep it.
        call.onCancellation(new JobHandler(invokeOnCompletion(new JobHandler(call, (byte) 0)), (byte) 2));
        return call.getResult();
    }

    @Override
    public String toString() {
        String name = getClass().getSimpleName();
        synchronized (this) {
            // Cancelling is checked before Completing, so a cancelled job waiting on children
            // shows Cancelling, and any failed or cancelled final state shows Cancelled.
            String status = state == COMPLETED ? (finalState instanceof ErrorHolder ? "Cancelled" : "Completed")
                    : cancelCause != null ? "Cancelling" : state == COMPLETING ? "Completing"
                    : state == NEW ? "New" : "Active";
            return name + "{" + status + "}@" + Integer.toHexString(System.identityHashCode(this));
        }
    }
}
