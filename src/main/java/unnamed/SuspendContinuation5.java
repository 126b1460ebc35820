/*
 * Holds resume state for a suspending collect: invokeSuspend stores the result, sets the sign bit
 * of label, and re-enters SharedFunctions.runCollect with this object.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationBase {

    public CollectorAdapter collector;
    public int label;
    public Object result;
    public ValueHolder3 regex;

    @Override
    public final Object invokeSuspend(Object res) {
        result = res;
        label |= Integer.MIN_VALUE;
        return SharedFunctions.runCollect(null, null, this);
    }

    public SuspendContinuation5(Continuation c) {
        super(c);
    }
}
