/*
 * Builds a single-thread delay scheduler on ScheduleState's heap. schedule adds the task, starts
 * the worker on first use under this object's lock, and wakes it otherwise; run loops over
 * processDelayed until the completed flag is set; shutdown sets the flag and wakes the worker so
 * it sees it.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

/**
 * Runs tasks after a delay on one daemon thread of its own, started with the first task: the
 * thread sleeps until the earliest task is due, runs every due task in order, and parks again.
 * The handle schedule returns takes a task back before it has run.
 */
public final class Scheduler extends ScheduleState implements Runnable {
    /**
     * Guarded by this; null until the first schedule.
     */
    private Thread thread;

    public Scheduler() {
    }

    /** Runs block on the scheduler's thread after delayMillis. */
    public Disposable schedule(long delayMillis, Runnable block) {
        // A negative delay counts as 0. Example: 250 ms gives a due time of now plus 250,000,000
        // ns.
        DelayedTask task = new DelayedTask(System.nanoTime() + Math.max(0L, delayMillis) * 1_000_000L, block);
        // Fails once shut down, because the heap then refuses new nodes.
        if (!schedule(task)) {
            throw new IllegalStateException("Scheduler was shut down");
        }
        Thread worker;
        synchronized (this) {
            worker = thread;
            if (worker == null) {
                worker = new Thread(this, "Scheduler");
                worker.setDaemon(true);
                thread = worker;
                worker.start();
                // A freshly started thread works out its own wait, so there is no unpark.
                return task;
            }
        }
        // The new task may be due before the one the thread sleeps for.
        LockSupport.unpark(worker);
        return task;
    }

    @Override
    public void run() {
        while (UnsafeAccess.UNSAFE.getIntVolatile(this, completedOffset) == 0) {
            long waitNanos = processDelayed();
            // A zero wait loops straight back to run tasks that are now due; parkNanos may also
            // return early on unpark or spuriously, which just runs processDelayed again.
            if (waitNanos > 0L) {
                LockSupport.parkNanos(this, waitNanos);
            }
        }
    }

    /** Stops the thread and drops the tasks that have not run. */
    @Override
    public void shutdown() {
        super.shutdown();
        Thread worker;
        synchronized (this) {
            worker = thread;
        }
        // Wakes a parked worker so it rechecks the flag and leaves run; otherwise it would sleep
        // until its next task was due.
        if (worker != null) {
            LockSupport.unpark(worker);
        }
    }
}
