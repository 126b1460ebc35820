/*
 * Turns handler callbacks into launches in the given coroutine scope. start launches a StartTask,
 * while success and error both launch a CompleteTask that carries the outcome, marked with flag 0
 * or 1. cancel launches nothing and runs the done callback at once on the calling thread.
 */
package unnamed;

public final class ScopedTaskHandler extends CancellableHandler {
    public final CoroutineScope scope;
    public final Channel channel;
    public final Runnable onDone;

    public ScopedTaskHandler(CoroutineScope taskScope, Channel eventChannel, Runnable doneCallback) {
        super(true);
        this.scope = taskScope;
        this.channel = eventChannel;
        this.onDone = doneCallback;
    }

    @Override
    public void cancel() {
        this.onDone.run();
    }

    @Override
    public void onError(EventWrapper outcome) {
        CoroutineScope taskScope = this.scope;
        CompleteTask completeTask = new CompleteTask(this, outcome, null, (byte) 1);
        CertificateCleaner.launch(taskScope, null, completeTask, 3);
    }

    @Override
    public void start() {
        CoroutineScope taskScope = this.scope;
        StartTask startTask = new StartTask(this, null, (byte) 4);
        CertificateCleaner.launch(taskScope, null, startTask, 3);
    }

    @Override
    public void onSuccess(EventWrapper outcome) {
        CoroutineScope taskScope = this.scope;
        CompleteTask completeTask = new CompleteTask(this, outcome, null, (byte) 0);
        CertificateCleaner.launch(taskScope, null, completeTask, 3);
    }
}
