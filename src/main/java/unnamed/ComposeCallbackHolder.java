/*
 * Delegates getValue to whichever callback is set at the moment of the call.
 */
package unnamed;

/**
 * Holds the callback the latest composition handed over, so that work started by an earlier
 * composition calls the current one.
 */
public final class ComposeCallbackHolder implements ValueProvider {
    public ValueProvider callback;

    public ComposeCallbackHolder(ValueProvider callback) {
        this.callback = callback;
    }

    @Override
    public Object getValue() {
        // The field is read at each call rather than captured, so a swap takes effect on the next
        // call.
        return callback.getValue();
    }
}
