/*
 * Wraps a single-thread scheduled executor whose daemon thread carries the queue's name. Tasks run
 * one at a time, and a task that returns a non-negative delay is scheduled again once its run
 * ends.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs its tasks one at a time, in the order they fall due, on a daemon thread of its own. A task
 * that returns a delay is run again after it.
 */
public final class TaskRunnerQueue {
    public final String name;
    private final ScheduledExecutorService executor;

    public TaskRunnerQueue(String name) {
        this.name = name;
        // A daemon thread does not keep the process alive once the other threads end.
        this.executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Runs task after delayNanos; a task scheduled after shutdown is dropped. */
    public final void schedule(QueueTask task, long delayNanos) {
        try {
            this.executor.schedule(() -> {
                long next = task.run();
                // Rescheduling happens only after run returns, so a task never overlaps itself; a
                // negative result ends its repeats.
                if (next >= 0L) {
                    schedule(task, next);
                }
            }, Math.max(delayNanos, 0L), TimeUnit.NANOSECONDS);
        } catch (RejectedExecutionException dropped) {
            // the queue is shut down
        }
    }

    /** Drops the waiting tasks; a task that is running finishes. */
    public final void shutdown() {
        this.executor.shutdownNow();
    }
}
