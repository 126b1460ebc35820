/*
 * Leaves onLoaded as the one method a subclass must write; everything else comes from FocusNode.
 */
package unnamed;

/**
 * A modifier node that shows the message history around one message; a request asks the nearest
 * ReceiverState ancestor to load it, and onLoaded receives the messages.
 */
public abstract class MessageHistory extends FocusNode {
    public abstract void onLoaded(long messageId, Object messages);
}
