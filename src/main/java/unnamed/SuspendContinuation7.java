package unnamed;

/**
 * Continuation for a suspended {@link SuspendingLock#withLock} call.
 *
 * {@code result} holds the value the call resumes with; {@code label} tracks the suspension point.
 */
public final class SuspendContinuation7 extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendingLock owner;
    public SuspendContinuation7(SuspendingLock lock, Continuation continuation) {
        super(continuation);
        this.owner = lock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this as a resumption, so withLock continues from the saved
        // point instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.withLock(null, this);
    }
}
