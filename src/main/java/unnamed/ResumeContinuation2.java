/*
 * Holds a suspended call's state for FlowSupport.buffer. Resuming stores the result, sets the sign
 * bit of labelBits, and re-enters buffer with this frame.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationBase {
    public ValueSink owner;
    public Buffer2 state;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return FlowSupport.buffer(null, null, this);
    }

    public ResumeContinuation2(Continuation completion) {
        super(completion);
    }
}
