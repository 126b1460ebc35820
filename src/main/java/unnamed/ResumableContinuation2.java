/*
 * A continuation that, when resumed, stores the value it received, sets bit 31 of label and calls
 * back into owner.invokeSuspend, passing itself.
 */
package unnamed;

public final class ResumableContinuation2 extends ContinuationBase {
    public final SuspendOwner owner;
    public Object result;
    public int label;

    public ResumableContinuation2(SuspendOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets bit 31 and leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.invokeSuspend(null, null, this);
    }
}
