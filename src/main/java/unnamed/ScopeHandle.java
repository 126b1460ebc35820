/*
 * A remembered coroutine scope whose job is cancelled when it leaves the composition.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A coroutine scope on the main thread that a composition remembers: its coroutines are
 * cancelled when it leaves the composition.
 */
public final class ScopeHandle implements CoroutineScope, RememberObserver {
    /**
     * A fresh job with no parent, combined with the main dispatcher; cancelling that job cancels
     * every coroutine launched in this scope.
     */
    public final CoroutineContext context = new JobSupport(null).plus(MainDispatchers.mainDispatcher);

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        ((Job) context.get(Job.KEY)).cancel(new CancellationException("The coroutine scope left the composition"));
    }

    @Override
    public void onAbandoned() {
        // Abandoned means remembered but never committed; it is cleaned up just as if forgotten.
        onForgotten();
    }
}
