/*
 * Defines the keyed element set that coroutines run with; a single element is itself a context
 * holding only itself.
 */
package unnamed;

/**
 * A set of elements, at most one per key: the job, the dispatcher, the exception handler.
 */
public interface CoroutineContext {
    Element get(Key key);

    CoroutineContext minusKey(Key key);

    /** Elements of context replace the elements of this context that have the same key. */
    CoroutineContext plus(CoroutineContext context);

    interface Key {
    }

    interface Element extends CoroutineContext {
        Key getKey();

        @Override
        default Element get(Key key) {
            // Keys compare by identity, so only the same key object matches.
            return getKey() == key ? this : null;
        }

        @Override
        default CoroutineContext minusKey(Key key) {
            // Removing an element's own key leaves the empty context; any other key leaves the
            // element unchanged.
            return getKey() == key ? EmptyCoroutineContext.INSTANCE : this;
        }

        @Override
        default CoroutineContext plus(CoroutineContext context) {
            return CombinedContext.plus(this, context);
        }
    }
}
