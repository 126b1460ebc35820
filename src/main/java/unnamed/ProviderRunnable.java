/*
 * run calls getValue on the stored provider and discards the result. kind is stored but never read
 * by run.
 */
package unnamed;

/**
 * Runs a value provider, dropping its value; posted to a looper when a call comes from another
 * thread.
 */
public final class ProviderRunnable implements Runnable {
    public final ValueProvider action;
    public final byte kind;

    public ProviderRunnable(ValueProvider action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.action.getValue();
    }
}
