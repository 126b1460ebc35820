/*
 * A one-step suspend lambda. invoke copies it onto the given continuation and runs it, and that
 * run calls receiver.load with messageId and callback. If load suspends, the suspension marker
 * goes back to the caller, and a later resume enters invokeSuspend with label already 1.
 */
package unnamed;

/** Asks receiver to load the history around messageId for history, on history's scope. */
public final class LoadTask extends SuspendLambda implements ComposableLambda {
    public final MessageHistory history;
    public final long messageId;
    public final ReceiverState receiver;
    public final RequestCallback callback;
    private int label;

    public LoadTask(MessageHistory history, long messageId, ReceiverState receiver, RequestCallback callback, Continuation continuation) {
        super(2, continuation);
        this.history = history;
        this.messageId = messageId;
        this.receiver = receiver;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((LoadTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object value) {
        return new LoadTask(history, messageId, receiver, callback, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // On resume, this rethrows any failure that load reported, before Unit is returned.
        ComposerUtils.throwOnFailure(result);
        if (label == 0) {
            // label is set before the call, so a resumed run skips past load instead of calling it
            // again.
            label = 1;
            Object loaded = receiver.load(messageId, callback, this);
            if (loaded == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return loaded;
            }
        }
        return Unit.INSTANCE;
    }
}
