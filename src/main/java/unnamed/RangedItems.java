/*
 * Only LazyListItems content is indexed; for any other content the map stays empty and every
 * lookup gives -1.
 */
package unnamed;

import java.util.HashMap;

/**
 * The index of each keyed row of a lazy list's content within range, so a row found by its key
 * near the scroll position keeps its place when rows are added or removed.
 */
public final class RangedItems {
    public final HashMap indices = new HashMap();

    public RangedItems(IntRange range, LazyListScope content) {
        if (content instanceof LazyListItems) {
            java.util.ArrayList keys = ((LazyListItems) content).keys;
            // Indices below 0 are skipped and the loop stops at the end of keys, so a range
            // reaching past the list is clipped: range 5..9 over 7 keys indexes 5 and 6.
            for (int i = Math.max(range.first, 0); i <= range.last && i < keys.size(); i++) {
                // Rows without a key are not indexed, and a key seen twice keeps the later index.
                if (keys.get(i) != null) {
                    indices.put(keys.get(i), i);
                }
            }
        }
    }

    /** The row index of key, or -1 when no row within the range has it. */
    public int indexOf(Object key) {
        Integer index = (Integer) indices.get(key);
        return index != null ? index : -1;
    }
}
