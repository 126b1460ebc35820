/*
 * Holds only static members; the protected constructor leaves the class open to subclasses.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Static helpers of the language layer for lists.
 */
public class ListHelpers {
    protected ListHelpers() {
    }

    /** A read-only list holding element alone. */
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
