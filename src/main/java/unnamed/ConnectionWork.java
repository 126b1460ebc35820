/*
 * A resumable coroutine state machine. Label 0 registers the mutation and waits for the mutex,
 * label 1 runs the block while holding it, and label 2 handles the resume after the block
 * suspends. invoke builds a fresh instance through create for each call and starts it with Unit.
 * Each run therefore has its own label and mutation.
 */
package unnamed;

/**
 * Kind 8: the body of SessionController.run. It makes its mutation the controller's current one
 * (cancelling a running mutation of lower or equal priority), takes the controller's mutex and,
 * with the open flag set, runs the block with the controller's scroll receiver; the flag is
 * cleared and the mutex released however the block ends.
 */
public final class ConnectionWork extends SuspendLambda implements ComposableLambda {
    public final byte kind;
    public final SessionController controller;
    public final InputMode priority;
    public final ComposableLambda block;
    public int label;
    public Mutation mutation;

    public ConnectionWork(SessionController controller, InputMode priority, ComposableLambda block, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.controller = controller;
        this.priority = priority;
        this.block = block;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConnectionWork) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ConnectionWork(this.controller, this.priority, this.block, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SessionController controller = this.controller;
        MutationCoordinator coordinator = controller.channel;
        switch (this.label) {
            case 0: {
                ComposerUtils.throwOnFailure(result);
                // The calling coroutine's Job is stored in the mutation so that a later caller can
                // cancel this run.
                Mutation mutation = new Mutation(this.priority, (Job) getContext().get(Job.KEY));
                coordinator.setCurrentMutation(mutation);
                this.mutation = mutation;
                // label is advanced before lock is tried, so if lock suspends, the coroutine
                // resumes at case 1 with the mutex already held.
                this.label = 1;
                if (coordinator.mutationQueue.lock(null, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                result = Unit.INSTANCE;
            }
            // fall through: the mutex is held
            case 1: {
                ComposerUtils.throwOnFailure(result);
                // Set to 2 before the block runs. If the block suspends, its later result or
                // exception arrives through case 2, which still calls finish.
                this.label = 2;
                controller.open.setValue(Boolean.TRUE);
                try {
                    result = this.block.invoke(controller.listener, this);
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                } catch (Throwable thrown) {
                    finish();
                    throw thrown;
                }
                finish();
                return Unit.INSTANCE;
            }
            case 2: {
                try {
                    ComposerUtils.throwOnFailure(result);
                } finally {
                    finish();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** Clears the open flag, drops this mutation if it is still current and releases the mutex. */
    private void finish() {
        this.controller.open.setValue(Boolean.FALSE);
        // compareAndSet leaves in place a newer mutation that another caller installed.
        this.controller.channel.pending.compareAndSet(this.mutation, null);
        this.controller.channel.mutationQueue.unlock(null);
    }
}
