/*
 * Continuation for a suspending ComposeView.handleSuspend call. On resume it stores the result,
 * sets label's sign bit to mark a resumed call, and re-enters handleSuspend with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
    public final ComposeView owner;
    public Object result;
    public int label;

    public SuspendContinuation3(ComposeView owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        this.owner.handleSuspend(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
