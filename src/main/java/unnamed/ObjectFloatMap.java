/*
 * A HashMap from keys to boxed Integer values. put takes the value before the key, a second put
 * for the same key replaces the old value, and getOrDefault unboxes the value or falls back when
 * the key has none.
 */
package unnamed;

import java.util.HashMap;

/**
 * A map from keys to int values, such as the positions of alignment lines.
 */
public final class ObjectFloatMap {
    private final HashMap map = new HashMap();

    public void put(int value, Object key) {
        map.put(key, value);
    }

    /** The value of key, or defaultValue when it has none. */
    public int getOrDefault(Object key, int defaultValue) {
        Integer value = (Integer) map.get(key);
        return value != null ? value : defaultValue;
    }
}
