/*
 * Suspension frame for owner.resumeWith: resuming stores the result, sets label's sign bit to mark
 * a resumption and re-enters resumeWith with this frame.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {

    public final SuspendOwner owner;
    public ResumeContinuation(
            SuspendOwner owner,
            ContinuationBase completion
    ) {
        super(completion);
        this.owner = owner;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.resumeWith(this);
    }
}
