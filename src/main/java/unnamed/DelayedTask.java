/*
 * Delayed node whose run executes the wrapped Runnable on the calling thread; toString appends the
 * task to the base text.
 */
package unnamed;

public final class DelayedTask extends DelayedNode {
    public final Runnable task;

    public DelayedTask(long scheduledTime, Runnable task) {
        super(scheduledTime);
        this.task = task;
    }

    @Override
    public void run() {
        this.task.run();
    }

    @Override
    public String toString() {
        return super.toString() + this.task;
    }
}
