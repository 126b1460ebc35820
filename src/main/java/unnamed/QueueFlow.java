/*
 * Runs as a three-state coroutine driven by label. State 0 registers the mutation and takes the
 * mutex, state 1 runs block, and state 2 resumes after block has suspended. Each invoke runs on a
 * fresh copy, so concurrent calls never share label or mutation.
 */
package unnamed;

/**
 * Kind 1: the body of a mutation under a MutationCoordinator. It makes its mutation the current
 * one (cancelling a running mutation of lower or equal priority), takes the coordinator's mutex
 * and runs block in its scope; the mutation is dropped and the mutex released however the block
 * ends.
 */
public final class QueueFlow extends SuspendLambda implements ComposableLambda {
    public final byte kind;
    public final InputMode priority;
    public final MutationCoordinator coordinator;
    public final ComposableLambda block;
    public Object scope;
    public int label;
    public Mutation mutation;

    public QueueFlow(InputMode priority, MutationCoordinator coordinator, ComposableLambda block, Continuation continuation, byte kind) {
        // Arity 2 matches the two arguments invoke takes, the scope and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.priority = priority;
        this.coordinator = coordinator;
        this.block = block;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((QueueFlow) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        // The copy carries the scope, so the state of the original instance is never advanced.
        QueueFlow copy = new QueueFlow(this.priority, this.coordinator, this.block, continuation, this.kind);
        copy.scope = value;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutationCoordinator coordinator = this.coordinator;
        switch (this.label) {
            case 0: {
                ComposerUtils.throwOnFailure(result);
                Mutation mutation = new Mutation(this.priority, (Job) getContext().get(Job.KEY));
                coordinator.setCurrentMutation(mutation);
                this.mutation = mutation;
                // label is set before locking, so if lock suspends, the coroutine resumes in case
                // 1 with the mutex held.
                this.label = 1;
                if (coordinator.mutationQueue.lock(null, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                result = Unit.INSTANCE;
            }
            // fall through: the mutex is held
            case 1: {
                ComposerUtils.throwOnFailure(result);
                // label moves to 2 before block runs, so a block that suspends resumes in case 2,
                // which still releases the mutex.
                this.label = 2;
                try {
                    result = this.block.invoke(this.scope, this);
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                } catch (Throwable thrown) {
                    // A failure in block releases the mutex before it propagates. Without this,
                    // the mutex would stay locked for every later mutation.
                    finish();
                    throw thrown;
                }
                finish();
                return result;
            }
            case 2: {
                try {
                    // throwOnFailure rethrows any failure the suspended block resumed with, and
                    // finally releases the mutex in either case.
                    ComposerUtils.throwOnFailure(result);
                } finally {
                    finish();
                }
                return result;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** Drops this mutation if it is still current and releases the mutex. */
    private void finish() {
        // compareAndSet clears pending only while it still holds this mutation, so a newer
        // mutation set by another call stays current.
        this.coordinator.pending.compareAndSet(this.mutation, null);
        this.coordinator.mutationQueue.unlock(null);
    }
}
