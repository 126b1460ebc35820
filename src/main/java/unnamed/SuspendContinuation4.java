/*
 * Continuation object that, when resumed, stores the result, marks itself and re-enters
 * SharedFlowImpl.resume with itself.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationBase {
    public final SharedFlowImpl parent;

    public FlowCollector flow;
    public Job scope;
    public SharedFlowImpl owner;
    public SeekState state;

    public Object result;

    public int flags;

    public SuspendContinuation4(SharedFlowImpl flowImpl, Continuation completion) {
        super(completion);
        this.parent = flowImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of flags (Integer.MIN_VALUE) before re-entering, so flags carries that
        // bit on every resumption.
        flags |= Integer.MIN_VALUE;


        SharedFlowImpl.resume(parent, null, this);

        // Returns COROUTINE_SUSPENDED whatever resume did.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
