/*
 * Holds the state of a suspended handleFling call on a FlingHandler: the label, the resumed result
 * and two saved longs.
 */
package unnamed;

public final class TransformContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public long savedFirst;
    public long savedSecond;
    public final FlingHandler owner;

    public TransformContinuation(FlingHandler owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering handleFling with zero arguments and itself
        // as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleFling(0L, 0L, this);
    }
}
