/*
 * Drops cache entries whose weakly held images have been collected, while holding the cache's
 * lock.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/** Trims a memory cache when the app's UI is hidden: drops the weak entries whose images were collected. */
public final class Trimmer {
    public void trim(CacheState cache) {
        // A null cache is a no-op.
        if (cache == null) {
            return;
        }
        synchronized (cache.lock) {
            LruIndex index = cache.weakIndex;
            // Removing through the iterator is what allows entries to be deleted during the loop
            // without a ConcurrentModificationException.
            Iterator iterator = index.entries.values().iterator();
            while (iterator.hasNext()) {
                if (((WeakReference) iterator.next()).get() == null) {
                    iterator.remove();
                }
            }
            index.count = 0;
        }
    }
}
