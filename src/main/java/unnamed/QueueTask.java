/*
 * Subclasses supply run, and the queue reads the returned delay, with -1 ending the task. For
 * example, a return of 1,000,000,000 asks for another run one second later.
 */
package unnamed;

/**
 * A unit of work for a TaskRunnerQueue. run returns the delay in nanoseconds before it runs again,
 * or -1 when it is done.
 */
public abstract class QueueTask {
    public final String name;
    /** Whether shutting the queue down may drop it while it waits to run. */
    public final boolean cancelable;

    public QueueTask(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long run();

    @Override
    public String toString() {
        return this.name;
    }
}
