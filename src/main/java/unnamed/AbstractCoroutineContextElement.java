/*
 * Stores the key given at construction and returns it from getKey, so subclasses only supply their
 * key.
 */
package unnamed;

public abstract class AbstractCoroutineContextElement implements CoroutineContext.Element {
    private final CoroutineContext.Key key;

    public AbstractCoroutineContextElement(CoroutineContext.Key key) {
        this.key = key;
    }

    @Override
    public CoroutineContext.Key getKey() {
        return key;
    }
}
