/*
 * On resume, stores the result, sets label's high bit to mark the resumption, and calls the block
 * again with this continuation so it continues from its saved fields.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public ResumeScope scope;
    public SuspendedValue spilled;
    public final ContinuationBody block;

    public ResumableContinuation(ContinuationBody block, ContinuationBase continuationBase) {
        super(continuationBase);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.block.invoke(this);
    }
}
