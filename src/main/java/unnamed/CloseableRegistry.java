/*
 * Holds what an owner needs to close its resources. lock must be held to touch keyed or
 * extraCloseables. closed is volatile so every thread sees its latest value without taking lock.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The resources an owner closes when it is cleared: some under a key, the rest in a set. Both
 * are guarded by lock.
 */
public final class CloseableRegistry {
    public final Object lock = new Object();
    public final Map keyed = new LinkedHashMap();
    public final Set extraCloseables = new LinkedHashSet();
    public volatile boolean closed;

    /** Closes closeable, turning a checked failure into an unchecked one. */
    public static void closeQuietly(AutoCloseable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            // An unchecked failure is rethrown as it is, so only checked ones get wrapped and
            // nothing is wrapped twice.
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
