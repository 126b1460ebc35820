/*
 * Suspension frame for owner.process, whose public fields keep that method's locals and progress
 * across suspensions. Resuming stores the result, sets label's sign bit to mark a resumption and
 * re-enters process with null arguments and this frame.
 */
package unnamed;

public final class ContextCoroutine extends ContinuationBase {

    public final ProcessorOwner owner;

    public ContextCoroutine(
            ProcessorOwner owner,
            ContinuationBase completion
    ) {
        super(completion);
        this.owner = owner;
    }

    public ProcessorState gate;
    public AppUtil outcome;

    public Object input;

    public ProcessorSession session;

    public ImageRequestOptions context;

    public Object result;

    public int phase;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.process(null, null, null, null, null, this);
    }
}
