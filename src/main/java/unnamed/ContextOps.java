/*
 * Single-element behaviour for a coroutine context: combining, looking up and removing by key.
 */
package unnamed;

/**
 * What a single coroutine-context element does as a context.
 */
public final class ContextOps {
    private ContextOps() {
    }

    public static CoroutineContext combine(CoroutineContext.Element element, CoroutineContext context) {
        // Combining is left entirely to CombinedContext.plus.
        return CombinedContext.plus(element, context);
    }

    public static CoroutineContext.Element lookup(CoroutineContext.Element element, CoroutineContext.Key key) {
        // Keys are compared by identity, so only the element's own key object finds it.
        return element.getKey() == key ? element : null;
    }

    public static CoroutineContext remove(CoroutineContext.Element element, CoroutineContext.Key key) {
        // Removing the element's own key leaves an empty context, and any other key leaves the
        // element unchanged.
        return element.getKey() == key ? EmptyCoroutineContext.INSTANCE : element;
    }
}
