/*
 * A context with no elements: every lookup finds nothing, and removing any key returns the same
 * context.
 */
package unnamed;

public final class EmptyCoroutineContext implements CoroutineContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {
    }

    @Override
    public Element get(Key key) {
        return null;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Adding to the empty context returns the other context itself, so EMPTY plus ctx is ctx
        // and no combined object is made.
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
