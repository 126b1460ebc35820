/*
 * Subclasses supply load; getTraverseKey is final, so every receiver answers with the same
 * ReceiverKey.INSTANCE and none can change it.
 */
package unnamed;

/**
 * A modifier node that loads the message history for the MessageHistory nodes below it; they find
 * it by its traverse key.
 */
public abstract class ReceiverState extends FocusNode implements TraversalNode {
    @Override
    public final Object getTraverseKey() {
        return ReceiverKey.INSTANCE;
    }

    /**
     * Loads the messages around messageId and hands them to onLoaded; a suspend function, which
     * returns CoroutineSingletons.COROUTINE_SUSPENDED when it suspends.
     */
    public abstract Object load(long messageId, ActionCallback2 onLoaded, Continuation continuation);
}
