/*
 * Continuation frame for a suspending call on host: invokeSuspend records the result and sets the
 * sign bit of labelBits, then calls host.resume again with this frame.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationBase {
    public CoroutineOwner owner;
    public Object result;
    public int labelBits;
    public final SuspendOwner host;

    public SuspendingContinuation2(SuspendOwner host, ContinuationBase completion) {
        super(completion);
        this.host = host;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return host.resume(null, this);
    }
}
