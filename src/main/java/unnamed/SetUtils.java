/*
 * Static helper that copies a set into a new insertion-ordered set, leaving out one element.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Set helpers.
 */
public class SetUtils {

    /** A new set with the items of set, in their order, without element. */
    public static LinkedHashSet minus(Set set, Object element) {
        // Sized through MapUtils.mapCapacity for the full size, the original set included.
        LinkedHashSet result = new LinkedHashSet(MapUtils.mapCapacity(set.size()));
        boolean removed = false;
        for (Object item : set) {
            // Only the first match is skipped. For example, {a, b, c} minus b gives {a, c}, and
            // minus d gives a copy of all three in order. The input set is never changed.
            if (!removed && EqualsUtil.areEqual(item, element)) {
                removed = true;
                continue;
            }
            result.add(item);
        }
        return result;
    }
}
