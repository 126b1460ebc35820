/*
 * Sends its event to the handler's channel through a two-state machine. invoke makes a fresh copy
 * bound to the caller's continuation and starts it. At label 0 it checks the incoming result,
 * moves to label 1 and sends. If the send suspends, the later resume enters the finishing branch
 * instead of sending again.
 */
package unnamed;

/**
 * Sends one step of a back gesture to the gesture's channel, suspending while the channel is
 * full: kind 0 the step that starts it, kind 1 a step of its progress.
 */
public final class CompleteTask extends SuspendLambda implements ComposableLambda {
    public final ScopedTaskHandler handler;
    public final EventWrapper event;
    /**
     * create copies the kind into each new instance, but the body sends in the same way for every
     * kind.
     */
    public final byte kind;
    public int label;

    public CompleteTask(ScopedTaskHandler handler, EventWrapper event, Continuation continuation, byte kind) {
        // The arity is 2: the scope and the continuation.
        super(2, continuation);
        this.handler = handler;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each invoke runs a new copy, so the label of one run never carries into another.
        return ((CompleteTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object value) {
        return new CompleteTask(handler, event, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ComposerUtils.throwOnFailure(result);
                // The label is set before sending, so a resume after suspension re-enters at label
                // 1.
                label = 1;
                if (handler.channel.send(event, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                return Unit.INSTANCE;
            case 1:
                // The result the send was resumed with is checked in the same way as at the start.
                ComposerUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Any other label means the machine was resumed without having been started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
