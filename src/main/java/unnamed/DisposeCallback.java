/*
 * A Disposable whose cleanup is chosen by kind. The one-argument owner constructor sets kind 0,
 * the mic case.
 */
package unnamed;

/**
 * What an effect undoes when it leaves the composition. Made with its owner (the identity
 * screen's store), it ends the mic suppression the screen started and lets capture go on; made
 * with kind 5, there is nothing to undo, since the job it launched ends with its scope; kind 1
 * (a text field's input session start) leaves its session open as well.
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

    /** Kinds 7 and 9 dispose owner (a Disposable) in turn; kind 10 dismisses owner, a Dialog. */
    public DisposeCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        // Kinds 1 and 5, and any other kind not listed here, dispose nothing.
        if (this.kind == 7 || this.kind == 9) {
            ((Disposable) this.owner).dispose();
        } else if (this.kind == 10) {
            ((android.app.Dialog) this.owner).dismiss();
        } else if (this.kind == 0) {
            MicCapture micCapture = AppState.micCapture;
            // The flag is cleared before wakeWaiters, so the woken capture finds itself no longer
            // suppressed.
            if (micCapture != null && micCapture.suppressed) {
                micCapture.suppressed = false;
                micCapture.wakeWaiters();
            }
        }
    }
}
