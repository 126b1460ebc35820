package unnamed;

/**
 * The chat panel's draft reset, launched again whenever the reset key changes: a key other than
 * 0 (a message went out) clears the draft; 0, before anything was sent, leaves it alone.
 */
public final class ResetDraftEffect extends SuspendLambda implements ComposableLambda {
    public final int resetKey;
    public final MutableState draft;
    public final byte kind;
    public int label;

    public ResetDraftEffect(int resetKey, MutableState draft, Continuation continuation, byte kind) {
        super(2, continuation);
        this.resetKey = resetKey;
        this.draft = draft;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ResetDraftEffect) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object value) {
        return new ResetDraftEffect(resetKey, draft, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ComposerUtils.throwOnFailure(result);
        label = 1;
        if (resetKey != 0) {
            draft.setValue("");
        }
        return Unit.INSTANCE;
    }
}
