/*
 * Map helper that tells an absent key from one stored with null.
 */
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Static helpers of maps.
 */
public class b51 {
    protected b51() {
    }

    /** The value of key in map; a key the map does not hold throws NoSuchElementException. */
    public static Object Y(Map map, Object key) {
        Object value = map.get(key);
        // containsKey runs only when get returns null, so a key mapped to null returns null.
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }
}
