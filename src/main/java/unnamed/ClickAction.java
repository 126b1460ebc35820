/*
 * Runs the callback and discards its result; getValue always returns Boolean.TRUE.
 */
package unnamed;

/** An accessibility action that runs a callback and reports that it was handled. */
public final class ClickAction implements ValueProvider {
    public final ValueProvider callback;
    public final byte kind;

    public ClickAction(ValueProvider callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object getValue() {
        this.callback.getValue();
        return Boolean.TRUE;
    }
}
