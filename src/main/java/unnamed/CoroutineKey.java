/*
 * Gives context elements a named key: only the name shows in toString, while matching uses the
 * object itself.
 */
package unnamed;

/**
 * Key of a context element; keys compare by identity.
 */
public final class CoroutineKey implements CoroutineContext.Key {
    public final String name;

    public CoroutineKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
