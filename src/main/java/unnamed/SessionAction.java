/*
 * Coroutine body that emits one interaction into source, with a two-state label machine for
 * resumption. invoke makes a fresh copy through create and starts it at label 0. The copy emits
 * the interaction and either finishes at once or suspends and finishes when resumed at label 1.
 */
package unnamed;

/**
 * Emits one interaction into an interaction source, suspending while its collectors catch up:
 * kind 0 a hover enter, kind 1 the exit that ends it.
 */
public final class SessionAction extends SuspendLambda implements ComposableLambda {
    public final TextShape source;
    public final Object interaction;
    public final byte kind;
    public int label;

    public SessionAction(TextShape source, Object interaction, Continuation continuation, byte kind) {
        super(2, continuation);
        this.source = source;
        this.interaction = interaction;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // A new copy per call, so each launch has its own label and continuation.
        return ((SessionAction) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object value) {
        return new SessionAction(source, interaction, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Label 0 is the first run; label 1 is the resume after emit suspended.
        switch (label) {
            case 0:
                ComposerUtils.throwOnFailure(result);
                // Set before emit, so that a resume after suspension lands in case 1 and does not
                // emit a second time.
                label = 1;
                if (source.emit(interaction, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                return Unit.INSTANCE;
            case 1:
                ComposerUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Reached only if resumed with a label other than 0 or 1.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
