/*
 * Suspend lambdas chosen by kind, of which only kind 5 has a body.
 */
package unnamed;

/**
 * Coroutine bodies launched in a composition's scope. Kind 5: animates an AnimatedValue (the
 * progress of a back gesture) back to 0.
 */
public final class ScopeTask extends SuspendLambda implements ComposableLambda {
    public final Object target;
    public final byte kind;

    public ScopeTask(Object target, Continuation continuation, byte kind) {
        super(2, continuation);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Binds a fresh copy to the continuation and runs it; the scope argument is dropped.
        return ((ScopeTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object value) {
        return new ScopeTask(target, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ComposerUtils.throwOnFailure(result);
        // The target is animated toward 0, after which the lambda completes with Unit.
        switch (kind) {
            case 5:
                ((AnimatedValue) target).animateTo(Float.valueOf(0.0F));
                return Unit.INSTANCE;
            default:
                // Any other kind is a construction error and fails only when the body runs.
                throw new IllegalStateException("ScopeTask has no kind " + kind);
        }
    }
}
