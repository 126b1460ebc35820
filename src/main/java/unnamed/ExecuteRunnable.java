/*
 * Wraps a ScheduledWork so its inner Runnable runs on whichever thread executes this object; run
 * adds nothing around it.
 */
package unnamed;

/**
 * Posted to the handler of a ScheduledWork; runs the work there.
 */
public final class ExecuteRunnable implements Runnable {
    public final ScheduledWork work;
    public final byte kind;

    public ExecuteRunnable(ScheduledWork work, byte kind) {
        this.work = work;
        this.kind = kind;
    }

    @Override
    public void run() {
        work.work.run();
    }
}
