/*
 * Static helpers that read their arguments and return new read-only or boolean results, never
 * changing the inputs.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Static helpers of lists, sets and maps; equality comes from EqualsUtil.
 */
public class CollectionUtils extends EqualsUtil {
    protected CollectionUtils() {
    }

    /** A read-only copy of map that keeps its order; later changes to map do not show in it. */
    public static Map copyOf(Map map) {
        // An empty map returns the shared empty map instead of a new copy.
        if (map.isEmpty()) {
            return Collections.emptyMap();
        }
        // The copy is a LinkedHashMap, so it keeps map's iteration order.
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }

    /** Whether elements holds element, by equals. */
    public static boolean contains(Iterable elements, Object element) {
        if (elements instanceof java.util.Collection) {
            // A Collection answers by its own contains, which for a hash set is a lookup instead
            // of a scan.
            return ((java.util.Collection) elements).contains(element);
        }
        // Any other Iterable is scanned in order and stops at the first equal item; an empty one
        // gives false.
        for (Object item : elements) {
            if (EqualsUtil.areEqual(item, element)) {
                return true;
            }
        }
        return false;
    }
}
