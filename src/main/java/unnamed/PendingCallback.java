/*
 * Holds one action, a ValueProvider, fixed at construction, until the main thread takes it and
 * runs it.
 */
package unnamed;

/**
 * An action waiting to be run on the main thread (see CallbackRunner.dispatch).
 */
public final class PendingCallback {
    public final ValueProvider action;

    public PendingCallback(ValueProvider action) {
        this.action = action;
    }
}
