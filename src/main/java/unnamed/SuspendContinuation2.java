/*
 * Continuation that stores its result, sets the sign bit of labelBits, and calls the delegate
 * again with null as the first argument and itself as the second.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public Object result;
    public int labelBits;

    public Frame frame;
    public final ComposableLambda delegate;

    public SuspendContinuation2(ComposableLambda function2Impl, Continuation interceptedContinuation) {
        super(interceptedContinuation);
        this.delegate = function2Impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.delegate.invoke(null, this);
    }
}
