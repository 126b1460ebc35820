/*
 * Adds no behaviour. Both constructors pass straight to ActionDispatcher5, so the kinds mean what
 * they mean there.
 */
package unnamed;

/**
 * Another name of ActionDispatcher5, as the main screen calls it: a tap action bound to the call
 * actions (no receiver) or to the updater or cloud sync (receiver); kind picks the action.
 */
public final class ClickLambda extends ActionDispatcher5 {
    public ClickLambda(byte kind) {
        super(kind);
    }

    public ClickLambda(Object receiver, byte kind) {
        super(receiver, kind);
    }
}
