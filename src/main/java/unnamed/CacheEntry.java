/*
 * Bundles a weakly held snapshot, a map and a timestamp. Because the reference is weak, its get()
 * may return null once the snapshot is collected while this entry lives on.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class CacheEntry {
    public final WeakReference resourceSnapshot;
    public final Map sharedResourceCache;
    public final long timestamp;
    
    public CacheEntry(WeakReference resourceSnapshot, final Map sharedResourceCache, long timestamp) {
        this.resourceSnapshot = resourceSnapshot;
        this.sharedResourceCache = sharedResourceCache;
        this.timestamp = timestamp;
    }
}
