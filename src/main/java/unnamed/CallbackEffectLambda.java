/*
 * Implements the effect as a resumable state machine. Label 0 means the wait has not begun and
 * label 1 means it has, so a resume after the delay skips straight to the callback.
 */
package unnamed;

/**
 * A launched effect that runs a callback, chosen by kind: 8 the warning banner's, which waits 4 s
 * after its message is shown and then dismisses it. A restart of the effect starts the wait again.
 */
public final class CallbackEffectLambda extends SuspendLambda implements ComposableLambda {
    public final ValueProvider callback;
    public final byte kind;
    public int label;

    public CallbackEffectLambda(ValueProvider callback, Continuation continuation, byte kind) {
        super(2, continuation);
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke creates a fresh instance with label 0, which is why a restarted effect waits
        // the full 4 s again.
        return ((CallbackEffectLambda) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new CallbackEffectLambda(this.callback, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ComposerUtils.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            // When delay suspends, label is already 1, so the resume that carries its result runs
            // only the callback.
            if (CoroutineHelpers.delay(4000L, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        this.callback.getValue();
        return Unit.INSTANCE;
    }
}
