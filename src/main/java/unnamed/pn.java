/*
 * An element that marks a scope cancelled before its context was asked for. Every instance reports
 * the one shared KEY, whatever its kind, and kind is only stored here.
 */
package unnamed;

/**
 * The context a remembered coroutine scope holds once it was cancelled before any coroutine asked
 * for its context: an element of its own key, standing for no context.
 */
public final class pn implements CoroutineContext.Element {
    public static final CoroutineContext.Key KEY = new CoroutineKey("CancelledCoroutineContext");
    public final byte kind;

    public pn(byte kind) {
        this.kind = kind;
    }

    @Override
    public CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override
    public String toString() {
        return "CancelledCoroutineContext";
    }
}
