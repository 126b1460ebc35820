/*
 * Immutable record that pairs an image value with its metadata map and a creation timestamp.
 */
package unnamed;

import java.util.Map;

public final class CacheRecord {
    public final long timestamp;
    public final Map metadata;
    public final ImageRef value;

    public CacheRecord(ImageRef payload, Map map, long j) {
        this.value = payload;
        this.metadata = map;
        this.timestamp = j;
    }
}
