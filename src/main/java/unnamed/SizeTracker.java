/*
 * Keeps images in a LinkedHashMap in access order together with a running byte total, and evicts
 * from the least recently used end. getSize and trimToSize are synchronized on this tracker.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Images (ImageRef) by key, least recently used first, and the bytes they take together.
 */
public final class SizeTracker {
    /**
     * The third argument, true, orders entries by access: reading an entry moves it to the end, so
     * iteration starts at the least recently used.
     */
    public final LinkedHashMap entries = new LinkedHashMap(0, 0.75F, true);
    private long size;

    public synchronized long getSize() {
        return this.size;
    }

    /** Drops the least recently used images until the rest take at most maxSize bytes; -1 drops all. */
    public synchronized void trimToSize(long maxSize) {
        Iterator iterator = this.entries.values().iterator();
        while (this.size > maxSize && iterator.hasNext()) {
            ImageRef image = (ImageRef) iterator.next();
            // Removing through the iterator keeps the iteration valid, whereas removing through
            // the map would throw ConcurrentModificationException.
            iterator.remove();
            // Example: with three images of 100 bytes each, so a size of 300, trimToSize(150)
            // drops two and leaves 100.
            this.size -= image.getByteCount();
        }
    }
}
