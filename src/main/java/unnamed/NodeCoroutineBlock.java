/*
 * A two-argument suspend lambda run as a state machine by invokeSuspend, in which label records
 * whether the handler has already been started.
 */
package unnamed;

/**
 * A coroutine body of a modifier node. Kind 1 runs the pointer input handler of a
 * PointerInputNode in the node's event scope until the handler returns.
 */
public final class NodeCoroutineBlock extends SuspendLambda {
    public final PointerInputNode node;
    public final byte kind;
    private int label;

    public NodeCoroutineBlock(PointerInputNode node, Continuation completion, byte kind) {
        super(2, completion);
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new NodeCoroutineBlock(this.node, completion, this.kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                // A failure passed in is thrown before the handler starts.
                ComposerUtils.throwOnFailure(result);
                // label moves to 1 before the call, so when a suspended handler later resumes this
                // continuation, the default branch runs and only checks the result.
                this.label = 1;
                Object outcome = this.node.pointerInputHandler.invoke(this.node, this);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            default:
                ComposerUtils.throwOnFailure(result);
                return Unit.INSTANCE;
        }
    }
}
