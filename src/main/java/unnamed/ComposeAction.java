/*
 * A suspend block that, when invoked, makes a fresh copy bound to the caller's continuation and
 * runs it once. The copy checks the incoming result, then has the animatable follow the target
 * state. It never returns the suspended marker itself; it returns Unit.
 */
package unnamed;

/**
 * An effect of an animated value (kind 15, the only one): makes the animatable follow the
 * derived state of its target.
 */
public final class ComposeAction extends SuspendBlock implements ComposableLambda {
    public final ReadableState target;
    public final BoxedLongAction animatable;
    /**
     * Kept only so that create can copy it; the body does not read it.
     */
    public final byte kind;

    public ComposeAction(ReadableState target, BoxedLongAction animatable, Continuation completion, byte kind) {
        super(2, completion);
        this.target = target;
        this.animatable = animatable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The new copy is bound to the given continuation, and scope is passed on but not used.
        return ((ComposeAction) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ComposeAction(target, animatable, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ComposerUtils.throwOnFailure(result);
        animatable.follow(target);
        return Unit.INSTANCE;
    }
}
