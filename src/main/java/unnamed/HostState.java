/*
 * Wraps the CancelHandle of the running work and holds nothing else.
 */
package unnamed;

/**
 * A host of running work: job cancels it.
 */
public final class HostState {
    public final CancelHandle job;

    public HostState(CancelHandle job) {
        this.job = job;
    }
}
