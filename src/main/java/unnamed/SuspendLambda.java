/*
 * Base of suspend lambdas: it keeps the lambda's parameter count and hands the completion
 * continuation to ContinuationBase.
 */
package unnamed;

/**
 * A suspend lambda: invoke makes a fresh copy with create and runs it; launch starts it the same
 * way through the dispatcher.
 */
public abstract class SuspendLambda extends ContinuationBase implements Resumable {
    public final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }

    /** A copy of this lambda bound to value, completing into completion; lambdas override it. */
    @Override
    public Continuation create(Continuation completion, Object value) {
        // The base version always throws UnsupportedOperationException, so any subclass reached
        // through create must override it.
        throw new UnsupportedOperationException("create(Continuation, Object) has not been overridden");
    }
}
