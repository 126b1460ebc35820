/*
 * Wraps a continuation so that resumptions go straight to it while getContext reports a separately
 * supplied context; for stack-frame walking it exposes the delegate as the caller only when the
 * delegate is itself a CoroutineStackFrame, and otherwise null.
 */
package unnamed;

public final class DelegatingContinuation implements Continuation, CoroutineStackFrame {

    public final Continuation delegate;
    public final CoroutineContext context;

    public DelegatingContinuation(Continuation delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation cont = delegate;
        if (cont instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) cont;
        } else {
            return null;
        }
    }

    @Override
    public final void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }
}
