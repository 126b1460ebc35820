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
        if (map.isEmpty()) {
            return Collections.emptyMap();
        }
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }
}
