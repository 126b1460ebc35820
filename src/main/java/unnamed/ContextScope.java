/*
 * Turns a coroutine context into a scope whose context always holds a Job.
 */
package unnamed;

/**
 * A scope made of a context; coroutines launched in it are children of its job.
 */
public final class ContextScope implements CoroutineScope {
    public final CoroutineContext context;

    public ContextScope(CoroutineContext context) {
        // A context without a Job gets a new parent-less JobSupport added; a context that already
        // has one is kept unchanged.
        this.context = context.get(Job.KEY) != null ? context : context.plus(new JobSupport(null));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + context + ")";
    }
}
