/*
 * Holds static helpers only.
 */
package unnamed;

import java.util.Map;

/**
 * Static helpers for building strings and filling maps.
 */
public class FormatHelpers {
    protected FormatHelpers() {
    }

    public static String concat(String prefix, Object value) {
        // Plain concatenation, so a null value appends "null" to the prefix.
        return prefix + value;
    }

    /** Puts firstValue under firstKey and secondValue under secondKey. */
    public static void putPairs(int firstValue, Map map, String firstKey, int secondValue, String secondKey) {
        // The ints are boxed to Integer. If both keys are equal, the second value replaces the
        // first.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }
}
