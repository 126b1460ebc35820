/*
 * Declares the life-cycle contract that JobSupport implements: a job is found in a coroutine
 * context under the single KEY, can be cancelled, and lets callers watch cancellation and
 * completion through handlers or by suspending in join.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A cancellable piece of work with a life cycle: active, cancelling, completed. Cancelling a job
 * cancels its children; a job completes when its body and its children have completed.
 */
public interface Job extends CoroutineContext.Element {
    /**
     * JobSupport.getKey returns this value, so every job fills the same one slot in a context.
     */
    CoroutineContext.Key KEY = new CoroutineKey("Job");

    boolean isActive();

    boolean isCompleted();

    boolean isCancelled();

    /** Cancels the job; a null cause stands for a plain cancellation. */
    void cancel(CancellationException cause);

    /** The cause the job was cancelled or failed with, as a CancellationException. */
    CancellationException getCancellationException();

    /** Calls handler with the failure cause (null on success) once the job has completed. */
    Disposable invokeOnCompletion(ActionCallback2 handler);

    /** Calls handler with the cause as soon as the job is cancelled or fails. */
    Disposable invokeOnCancelling(ActionCallback2 handler);

    /** Suspends until the job has completed. */
    Object join(Continuation continuation);
}
