/*
 * Suspend lambda of two arguments whose body is chosen by kind. invoke builds a fresh instance for
 * the given continuation and runs it at once. Kind 0 finishes without suspending.
 */
package unnamed;

/**
 * Coroutine bodies launched on a state. Kind 0: dismisses a tooltip (a LayoutState2).
 */
public final class StateTask extends SuspendLambda implements ComposableLambda {
    public final Object state;
    public final byte kind;

    public StateTask(Object state, Continuation continuation, byte kind) {
        super(2, continuation);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // create ignores value, so scope never reaches the body.
        return ((StateTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object value) {
        return new StateTask(state, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ComposerUtils.throwOnFailure(result);
        switch (kind) {
            case 0:
                ((LayoutState2) state).visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Any other kind fails only when it runs, not when it is built.
                throw new IllegalStateException("StateTask has no kind " + kind);
        }
    }
}
