/*
 * Holds the per-call frame of suspend functions. Each frame links to its caller's continuation,
 * caches its interceptor-wrapped self, and unwinds finished frames in a loop.
 */
package unnamed;

/**
 * The state machine of a suspend function: resumeWith runs invokeSuspend until it returns
 * something other than COROUTINE_SUSPENDED, then resumes the completion with that result (an
 * ErrorHolder if it threw). A completion that is itself a ContinuationBase is run in the same
 * loop, so returning up a chain of suspend calls does not grow the stack.
 */
public abstract class ContinuationBase implements Continuation, CoroutineStackFrame {
    public final Continuation completion;
    private final CoroutineContext context;
    /**
     * Filled lazily by intercepted and then reused, so the interceptor wraps this continuation
     * only once.
     */
    private Continuation intercepted;

    public ContinuationBase(Continuation completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    public ContinuationBase(Continuation completion, CoroutineContext context) {
        this.completion = completion;
        this.context = context;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        // A frame made without a completion or context reports the empty context instead of null.
        return context != null ? context : EmptyCoroutineContext.INSTANCE;
    }

    /** This continuation as its context's interceptor wraps it, made once. */
    public final Continuation intercepted() {
        Continuation result = intercepted;
        if (result == null) {
            ContinuationInterceptor interceptor = (ContinuationInterceptor) getContext().get(ContinuationInterceptor.KEY);
            // With no interceptor in the context, the frame is its own intercepted form.
            result = interceptor != null ? interceptor.interceptContinuation(this) : this;
            intercepted = result;
        }
        return result;
    }

    @Override
    public void resumeWith(Object result) {
        ContinuationBase current = this;
        Object param = result;
        while (true) {
            // Read before invokeSuspend so the loop knows where the outcome goes next.
            Continuation next = current.completion;
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    // A suspended frame stops the loop; whoever resumes it later calls resumeWith
                    // again on this frame.
                    return;
                }
            } catch (Throwable e) {
                // Any Throwable, errors included, becomes an ErrorHolder that is passed up as the
                // result instead of being rethrown.
                outcome = new ErrorHolder(e);
            }
            if (next instanceof ContinuationBase) {
                current = (ContinuationBase) next;
                // Example: A calls B, which calls C. When C finishes, its outcome goes to B's
                // invokeSuspend in this same loop, then B's outcome goes to A, with no recursion.
                param = outcome;
            } else {
                if (next != null) {
                    // A null completion drops the final outcome.
                    next.resumeWith(outcome);
                }
                return;
            }
        }
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        return completion instanceof CoroutineStackFrame ? (CoroutineStackFrame) completion : null;
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
