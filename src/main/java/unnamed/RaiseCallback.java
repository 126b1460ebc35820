/*
 * Bridges a raise result onto the main thread: invoke posts this object to MainHandler.handler,
 * and run then calls onDone; the level passed to invoke is not read.
 */
package unnamed;

/**
 * Hears the level a raise reached (from any thread) and runs onDone on the main thread, which
 * closes the level dialog and shows the new level; requested is the level a server asked for, or
 * null. kind is the body (2, the only one).
 */
public final class RaiseCallback implements ActionCallback2, Runnable {
    public final Integer requested;
    public final ValueProvider onDone;
    public final byte kind;

    public RaiseCallback(Integer requested, ValueProvider onDone, byte kind) {
        this.requested = requested;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object level) {
        // Posting instead of calling onDone directly lets invoke be called from the background
        // thread of the raise, and invoke returns at once.
        MainHandler.handler.post(this);
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        onDone.getValue();
    }
}
