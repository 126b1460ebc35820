/*
 * Immutable pair of a group's int hash and its optional object key.
 */
package unnamed;

/**
 * A keyed group: its int key (hash) and its object key, or null when it has none.
 */
public final class KeyedValue {
    public final int hash;
    public final Object key;

    public KeyedValue(int hash, Object key) {
        this.hash = hash;
        this.key = key;
    }
}
