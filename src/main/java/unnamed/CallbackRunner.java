/*
 * Posts deferred actions to the main handler and runs them there by kind; any other kind does
 * nothing.
 */
package unnamed;

/** A task posted to a handler, its body picked by kind. Kind 6 runs a deferred action, a ValueProvider. */
public final class CallbackRunner implements Runnable {
    public final Object target;
    public final byte kind;

    public CallbackRunner(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Runs pending's action on the main thread, delayMillis from now. */
    public static void dispatch(PendingCallback pending, int delayMillis) {
        // The action is read from pending at post time, so a later change to pending's action does
        // not affect this task.
        MainHandler.handler.postDelayed(new CallbackRunner(pending.action, (byte) 6), delayMillis);
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((ValueProvider) target).getValue();
        }
    }
}
