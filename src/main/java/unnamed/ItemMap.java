/*
 * Stores objects under int keys, widening each key to long for the LongObjectHashMap that holds
 * them.
 */
package unnamed;

/**
 * A map from int keys to objects, kept in an open-addressed LongObjectHashMap.
 */
public final class ItemMap {
    public final LongObjectHashMap map;

    public ItemMap() {
        // The no-argument form starts with capacity 6.
        this(6);
    }

    public ItemMap(int capacity) {
        this.map = new LongObjectHashMap(capacity);
    }

    public final void set(int key, Object value) {
        this.map.put(key, value);
    }

    /** Null when nothing is stored under key. */
    public final Object get(int key) {
        return this.map.get(key);
    }
}
