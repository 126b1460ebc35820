/*
 * Keeps the loaded list entries and a scroll offset clamped to them; lookups compare items by
 * identity.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The entries (ListSegments) of a paged list as loaded, and offset, the index of the first one
 * shown.
 */
public final class ChannelEditor {
    public final ArrayList segments = new ArrayList();
    public int offset;

    /** The index of the entry that shows item, or -1. */
    public int indexOf(Object item) {
        for (int i = 0; i < segments.size(); i++) {
            // Compares with ==, so an item that is equal but a different object is not found.
            if (((ListSegment) segments.get(i)).item == item) {
                return i;
            }
        }
        return -1;
    }

    /** Moves the first entry shown by delta, within the entries loaded. */
    public void scrollTo(int delta) {
        // Example: with 5 entries and offset 3, delta 4 gives 5 and delta -10 gives 0.
        offset = Math.max(0, Math.min(segments.size(), offset + delta));
    }
}
