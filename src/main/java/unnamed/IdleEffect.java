package unnamed;

import io.github.syratia.pocketts.MainActivity;

/**
 * The voice screen's effect keyed on the watched stream (kind 1, the only one): the activity's
 * picture-in-picture parameters are set again, since whether the window may enter
 * picture-in-picture by itself depends on a stream being watched.
 */
public final class IdleEffect extends SuspendBlock implements ComposableLambda {
    public final byte kind;

    public IdleEffect(int arity, Continuation completion, byte kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((IdleEffect) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new IdleEffect(getArity(), completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ComposerUtils.throwOnFailure(result);
        MainActivity activity = MainActivity.instance;
        if (activity != null) {
            activity.updatePictureInPictureParams();
        }
        return Unit.INSTANCE;
    }
}
