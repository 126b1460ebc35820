/*
 * Builds maps and sizes them. mapOf presizes its LinkedHashMap through mapCapacity because the
 * pair count is known, while toMap starts at the default size because an Iterable's length is not.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map helpers: the capacity that holds a number of entries without rehashing, and maps built from
 * pairs (first the key, second the value), keeping the pairs' order; a later key wins.
 */
public class MapUtils {

    /**
     * Sizes for a load factor of 0.75: 12 gives 12 / 0.75 + 1 = 17, a count below 3 just adds one
     * (2 gives 3), a negative count is returned unchanged, and anything from 2^30 up gives
     * Integer.MAX_VALUE.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static Map mapOf(Pair... pairs) {
        LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.length));
        for (Pair pair : pairs) {
            // A LinkedHashMap keeps a key's first position when the key is put again, so pairs
            // ("a",1), ("b",2), ("a",3) give {a=3, b=2}.
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Map toMap(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object item : pairs) {
            // Every item must be a Pair; any other element throws ClassCastException.
            Pair pair = (Pair) item;
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
