/*
 * Pairs a handler with the JobSupport it was registered on; dispose takes it off both of that
 * job's handler lists, and does nothing once the handler has already run.
 */
package unnamed;

/**
 * A handler registered on a job; dispose takes it off the job.
 */
public final class JobHandle implements Disposable {
    public final JobSupport job;
    public final ActionCallback2 handler;

    public JobHandle(JobSupport job, ActionCallback2 handler) {
        this.job = job;
        this.handler = handler;
    }

    @Override
    public void dispose() {
        job.removeHandle(this);
    }
}
