/*
 * Pairs the callback with the continuation it feeds; both are fixed at construction and the holder
 * does no work itself.
 */
package unnamed;

/**
 * A caller waiting for a value: callback turns the value into its result, and sink is resumed
 * with that result, or with the failure when callback throws.
 */
public final class ActionHolder {
    public final ActionCallback2 callback;
    public final Continuation sink;

    public ActionHolder(ActionCallback2 callback, Continuation sink) {
        this.callback = callback;
        this.sink = sink;
    }
}
