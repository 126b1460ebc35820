/*
 * Shares static state only, namely the ordered map and its file. The class is abstract and has no
 * instances, and trim is what keeps the map bounded.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * The remembered picture sizes by picture key, oldest first, and the file they are kept in (one
 * "width TAB height TAB key" line an entry). Users lock on sizes.
 */
public abstract class PictureSizeCache {
    /** How many sizes are kept; trim drops the oldest beyond it. */
    public static final int MAX_ENTRIES = 1000;

    public static final LinkedHashMap sizes = new LinkedHashMap();
    public static File file;

    /** Drops the oldest entries until at most MAX_ENTRIES remain; the caller holds the lock on sizes. */
    public static void trim() {
        Iterator iterator = sizes.entrySet().iterator();
        // Example: 1003 entries give an excess of 3, so the three oldest entries, which come first
        // in iteration, are removed; an excess of zero or less removes nothing.
        int excess = sizes.size() - MAX_ENTRIES;
        while (excess > 0 && iterator.hasNext()) {
            iterator.next();
            iterator.remove();
            excess--;
        }
    }
}
