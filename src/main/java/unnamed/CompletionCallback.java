/*
 * Chooses by kind what to do on completion; the cause passed in is ignored.
 */
package unnamed;

/**
 * What runs when a job completes, whatever the cause. Kind 1: runs action.
 */
public final class CompletionCallback implements ActionCallback2 {
    public final Object action;
    public final byte kind;

    public CompletionCallback(Object action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object cause) {
        // Only kind 1 is handled; any other kind throws when the callback is invoked, not when it
        // is built.
        switch (kind) {
            case 1:
                ((ValueProvider) action).getValue();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("CompletionCallback has no kind " + kind);
        }
    }
}
