/*
 * Completion callback for one message load; results that arrive after history is detached are
 * dropped.
 */
package unnamed;

/** Hands the messages loaded for messageId to history, while history is still attached. */
public final class RequestCallback implements ActionCallback2 {
    public final MessageHistory history;
    public final long messageId;

    public RequestCallback(MessageHistory history, long messageId) {
        this.history = history;
        this.messageId = messageId;
    }

    @Override
    public Object invoke(Object messages) {
        // attached is checked at delivery time, not at construction, so a detach in between drops
        // the result.
        if (this.history.attached) {
            this.history.onLoaded(this.messageId, messages);
        }
        return Unit.INSTANCE;
    }
}
