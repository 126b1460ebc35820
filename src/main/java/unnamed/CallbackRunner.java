package unnamed;

/** A task posted to a handler, its body picked by kind. Kind 6 runs a deferred action, a ValueProvider. */
public final class CallbackRunner implements Runnable {
    public final Object target;
    public final byte kind;

    public CallbackRunner(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((ValueProvider) target).getValue();
        }
    }
}
