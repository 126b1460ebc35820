/*
 * Coroutine body shared by four interaction actions, chosen by kind. Kinds 2 and 3 call the drag
 * callback of a ViewModelHolder with the packed Long, passing the coroutine scope that create
 * stored. Kinds 0 and 1 run the same code: they emit a PressCancel for the Request in value into
 * the SessionOwner's shape. Any suspension resumes at label 1, which ends the body.
 */
package unnamed;

/**
 * Coroutine bodies of an element's interactions. Kinds 0 and 1: a press of a SessionOwner (one a
 * key started, or the pointer's) is cancelled, which its interaction source is told of. Kinds 2
 * and 3: a drag of a ViewModelHolder started at, or stopped with, the packed value (a Long), and
 * its onDragStarted or onDragStopped runs.
 */
public final class SessionTask extends SuspendLambda implements ComposableLambda {
    /**
     * A SessionOwner for kinds 0 and 1, a ViewModelHolder for kinds 2 and 3. The cast follows
     * kind, so a mismatch throws ClassCastException.
     */
    public final Object owner;
    /**
     * A Request for kinds 0 and 1, a Long for kinds 2 and 3.
     */
    public final Object value;
    public final byte kind;
    public int label;
    /** The coroutine scope this copy runs in. */
    public Object scope;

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
        // The copy keeps owner, value and kind and takes the new continuation. It also stores the
        // scope so drag callbacks receive it.
        SessionTask task = new SessionTask(owner, this.value, continuation, kind);
        task.scope = value;
        return task;
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ComposerUtils.throwOnFailure(result);
                // Set before the call that may suspend, so a resume finishes in case 1 and does
                // not repeat the callback or the emit.
                label = 1;
                if (kind == 2 || kind == 3) {
                    ViewModelHolder holder = (ViewModelHolder) owner;
                    // Kind 2 picks onDragStarted; kind 3 picks onDragStopped.
                    ComposableFunction3 callback = kind == 2 ? holder.onDragStarted : holder.onDragStopped;
                    // The Long is wrapped in a ValueWrapper before it reaches the callback.
                    if (callback.invoke(this.scope, new ValueWrapper((Long) this.value), this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                    return Unit.INSTANCE;
                }
                // When the owner has no shape, nothing is emitted and the body ends at once.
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
                // Reached only if resumed with a label other than 0 or 1.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
