package unnamed;

/**
 * What an effect undoes when it leaves the composition. Made with its owner (the identity
 * screen's store), it ends the mic suppression the screen started and lets capture go on; made
 * with kind 5, there is nothing to undo, since the job it launched ends with its scope.
 */
public final class DisposeCallback implements Disposable {
    public final Object owner;
    public final byte kind;

    public DisposeCallback(Object owner) {
        this.owner = owner;
        this.kind = 0;
    }

    public DisposeCallback(byte kind) {
        this.owner = null;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        if (this.kind == 0) {
            MicCapture micCapture = AppState.micCapture;
            if (micCapture != null && micCapture.suppressed) {
                micCapture.suppressed = false;
                micCapture.wakeWaiters();
            }
        }
    }
}
