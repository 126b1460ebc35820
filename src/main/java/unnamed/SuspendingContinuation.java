/*
 * Continuation that records the resumed value and re-enters its AsyncOperation's execute with
 * itself.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public final AsyncOperation owner;
    public Object input;
    public Object result;
    public int label;

    public SuspendingContinuation(AsyncOperation asyncOperation, Continuation continuation) {
        super(continuation);
        this.owner = asyncOperation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the sign bit of label and leaves its lower bits unchanged before execute reads it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
