/*
 * Collects one of source's flows with itself as both collector and continuation. emit turns each
 * value into a listener call. invokeSuspend starts the collect once and returns the suspended
 * marker while the flow runs.
 */
package unnamed;

/**
 * Tells listener what source reports, until the coroutine is cancelled: kind 1 each new position,
 * kind 2 each new phase (an ExceptionHelper phase as an error at the position reached).
 */
public final class CollectLoop extends SuspendLambda implements FlowCollector {
    public final TransferSource source;
    public final TransferListener listener;
    public final byte kind;
    /**
     * 0 before collect starts and 1 after, so resuming later does not start a second collect.
     */
    private int label;

    public CollectLoop(TransferSource source, TransferListener listener, Continuation completion, byte kind) {
        super(2, completion);
        this.source = source;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new CollectLoop(source, listener, completion, kind);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Kind 1 expects Long values from source.position; any other kind handles phase values.
        if (kind == 1) {
            listener.onProgress(((Long) value).longValue());
        } else if (value instanceof ExceptionHelper) {
            // The error is reported at source.position read now, when the error phase arrives.
            listener.onError(((Long) source.position.getValue()).longValue(), (ExceptionHelper) value);
        } else if (TransferSource.START.equals(value)) {
            listener.onStart();
        } else if (TransferSource.PAUSE.equals(value)) {
            listener.onPause();
        } else if (TransferSource.RESUME.equals(value)) {
            listener.onResume();
        } else if (TransferSource.CANCEL.equals(value)) {
            listener.onCancel();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ComposerUtils.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object outcome = (kind == 1 ? source.position : source.phase).collect(this, this);
            // A suspended collect is passed up unchanged; the lambda resumes here only once the
            // flow ends or fails.
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
