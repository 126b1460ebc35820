package unnamed;

/**
 * Coroutine bodies of an element's interactions. Kinds 0 and 1: a press of a SessionOwner (one a
 * key started, or the pointer's) is cancelled, which its interaction source is told of.
 */
public final class SessionTask extends SuspendLambda implements ComposableLambda {
    public final Object owner;
    public final Object value;
    public final byte kind;
    public int label;

    public SessionTask(Object owner, Object value, Continuation continuation, byte kind) {
        super(2, continuation);
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SessionTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object value) {
        return new SessionTask(owner, this.value, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ComposerUtils.throwOnFailure(result);
                label = 1;
                TextShape source = ((SessionOwner) owner).shape;
                if (source != null && source.emit(new PressCancel((Request) value), this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                return Unit.INSTANCE;
            }
            case 1:
                ComposerUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
