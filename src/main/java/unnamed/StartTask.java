/*
 * A suspending body of arity 2 that rethrows a failed result and otherwise closes the handler's
 * channel. invoke makes a fresh copy through create on every call, so one instance can be launched
 * more than once; create keeps the handler and the kind.
 */
package unnamed;

/**
 * Ends a back gesture that completed: closes the gesture's channel, so that its collector takes
 * the steps still buffered and then finishes the back action. The kind is the handler event that
 * launched it (4, the gesture completed).
 */
public final class StartTask extends SuspendLambda implements ComposableLambda {
    public final ScopedTaskHandler handler;
    public final byte kind;

    public StartTask(ScopedTaskHandler handler, Continuation continuation, byte kind) {
        super(2, continuation);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((StartTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object value) {
        return new StartTask(handler, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ComposerUtils.throwOnFailure(result);
        // A null cause closes the channel normally rather than failing it, so the collector sees
        // the end of the stream instead of an exception.
        handler.channel.close(null);
        return Unit.INSTANCE;
    }
}
