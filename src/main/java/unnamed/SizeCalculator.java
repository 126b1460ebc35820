/*
 * Maps a list item to its key by kind; the type of the item must match its kind.
 */
package unnamed;

/**
 * The key of an element of a lazy list, so a row keeps its state when rows before it come or go.
 * Kind 1, the chat history: a message's id. Kind 26, the friends list of ChannelActions kind 5:
 * a contact's identifier.
 */
public final class SizeCalculator implements ActionCallback2 {
    public final byte kind;

    public SizeCalculator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        // Only kind 26 is tested. Every other kind, 1 included, casts to ChatMessage, so a
        // ContactRecord there throws ClassCastException.
        if (this.kind == 26) {
            return ((ContactRecord) item).identifier;
        }
        return ((ChatMessage) item).id;
    }
}
