/*
 * Passes the chat input's current draft to onSend when the send button is clicked, and returns
 * Unit.
 */
package unnamed;

/**
 * A click on the chat's send button: hands the draft text to onSend. The draft is cleared by the
 * chat panel once the send is done, not here.
 */
public final class SendClickLambda implements ValueProvider {
    public final ActionCallback2 onSend;
    public final MutableState draft;
    public final byte kind;

    public SendClickLambda(ActionCallback2 onSend, MutableState draft, byte kind) {
        this.onSend = onSend;
        this.draft = draft;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // The draft is read when the click happens, not when this object is built, so the text
        // passed is whatever the state holds at that moment.
        onSend.invoke(draft.getValue());
        return Unit.INSTANCE;
    }
}
