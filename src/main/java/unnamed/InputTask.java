/*
 * A two-argument suspend lambda written as a coroutine state machine. invoke builds a fresh copy
 * bound to the scope argument and runs invokeSuspend on it. Label 0 calls block with that scope
 * and this task as its continuation. If block suspends, the suspension marker is returned, and a
 * later resume enters label 1, which only checks the result for failure.
 */
package unnamed;

/**
 * The body a scroll target runs under its controller's mutex: it hands the scroll receiver it is
 * given to the caller's block and finishes when the block does.
 */
public final class InputTask extends SuspendLambda implements ComposableLambda {
    public final Object target;
    public final ComposableLambda block;
    public Object scope;
    public int label;

    public InputTask(Object target, ComposableLambda block, Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // create gives every call its own task, so separate runs never share label or scope.
        return ((InputTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object value) {
        InputTask task = new InputTask(target, block, continuation);
        task.scope = value;
        return task;
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ComposerUtils.throwOnFailure(result);
                // label is set before block runs, so a resume after suspension enters case 1
                // instead of starting block again.
                label = 1;
                Object value = block.invoke(scope, this);
                if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return value;
                }
                return Unit.INSTANCE;
            }
            case 1:
                ComposerUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Any other label means the task was resumed without first being invoked.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
