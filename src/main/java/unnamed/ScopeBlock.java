/*
 * Adapts a ValueProvider to a two-argument suspend lambda.
 */
package unnamed;

/**
 * A suspend block that runs a plain block once and completes with its result, for running
 * blocking work inside withContext on another dispatcher.
 */
public final class ScopeBlock extends SuspendLambda implements ComposableLambda {
    public final ValueProvider block;
    public final byte kind;

    public ScopeBlock(ValueProvider block, Continuation continuation, byte kind) {
        super(2, continuation);
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each call makes a fresh instance bound to the given continuation and runs it at once;
        // the scope argument is not kept.
        return ((ScopeBlock) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object value) {
        // kind is carried over, though the body never reads it.
        return new ScopeBlock(block, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows when resumed with a failure; otherwise the block's value becomes the lambda's
        // result without suspending.
        ComposerUtils.throwOnFailure(result);
        return block.getValue();
    }
}
