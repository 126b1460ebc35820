/*
 * Pairs a callback with a fixed action kind, so each getValue call reports that kind to the
 * callback and returns Unit.
 */
package unnamed;

/**
 * Click handler that tells the callback which action was picked: the callback receives kind as an
 * Integer (3 opens the voice and recording settings).
 */
public final class ChatActionHandler implements ValueProvider {
    public final ActionCallback2 callback;
    public final byte kind;

    public ChatActionHandler(ActionCallback2 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object getValue() {
        // The byte is widened to an Integer, so a negative byte stays negative.
        this.callback.invoke(Integer.valueOf(this.kind));
        return Unit.INSTANCE;
    }
}
