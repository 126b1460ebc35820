/*
 * Continuation for one flow collect call that resumes it after suspension.
 */
package unnamed;

public final class SuspendingContinuation3 extends ContinuationBase {
    public final Flow flow;
    public Object result;
    public int label;

    public SuspendingContinuation3(Flow flow, ContinuationBase continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks that collect is being resumed, so it continues with the
        // stored result instead of starting again.
        this.label |= Integer.MIN_VALUE;
        Flow collector = this.flow;
        return collector.collect(null, this);
    }
}
