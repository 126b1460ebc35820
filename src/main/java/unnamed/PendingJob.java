package unnamed;

import java.util.concurrent.CancellationException;

public interface PendingJob extends Job {
    CoroutineContext.Key COMPANION = Job.KEY;

    Object getCompleted();

    /**
     * Cancels the job, with cause as the reason.
     */
    void cancel(CancellationException cause);

    IterableSource iterator();

    Object await(Continuation completion);

    /** Completes the job with value; false when it was already complete. */
    boolean complete(Object value);
}
