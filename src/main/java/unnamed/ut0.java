/*
 * One-shot coroutine step. The first resume runs block with receiver h and this continuation, and
 * returns its result. A second resume rethrows a failure or returns the result passed in; any
 * later resume throws.
 */
package unnamed;

public final class ut0 extends ContinuationBase {
    public byte f;
    public final ComposableLambda g;
    public final Continuation h;

    public ut0(Continuation completion, Continuation receiver, ComposableLambda block) {
        super(completion);
        g = block;
        h = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte label = this.f;
        if (label != 0) {
            if (label == 1) {
                this.f = 2;
                ComposerUtils.throwOnFailure(result);
                return result;
            }
            Failures.throwWithMessage("This coroutine had already completed");
            return null;
        }
        this.f = 1;
        ComposerUtils.throwOnFailure(result);
        ComposableLambda block = this.g;
        dl2.e(2, block);
        return block.invoke(h, this);
    }
}
