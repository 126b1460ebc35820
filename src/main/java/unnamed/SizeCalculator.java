package unnamed;

/**
 * The key of an element of a lazy list, so a row keeps its state when rows before it come or go.
 * Kind 1, the chat history: a message's id. Kind 26 (the list of ChannelActions kind 5) waits
 * until its element type is known.
 */
public final class SizeCalculator implements ActionCallback2 {
    public final byte kind;

    public SizeCalculator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return ((ChatMessage) item).id;
    }
}
