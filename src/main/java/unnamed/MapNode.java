/*
 * Wraps a HashMap of entries and answers a removal with a changed copy, so a node shared by
 * several map versions stays as it was.
 */
package unnamed;

import java.util.HashMap;

/**
 * The entries of an OrderedPersistentMap. It never changes: a change makes a changed copy.
 */
public final class MapNode {
    final HashMap entries;

    MapNode(HashMap entries) {
        this.entries = entries;
    }

    /**
     * This node without key, itself if it has no such key, null if nothing is left. The hash and
     * the shift of a trie level are not needed by one flat node.
     */
    public MapNode removeKey(int hash, int shift, Object key) {
        // Returning the same instance when the key is absent lets callers detect "no change" by
        // comparing references.
        if (!entries.containsKey(key)) {
            return this;
        }
        HashMap copy = new HashMap(entries);
        copy.remove(key);
        // For example, removing "a" from {a, b} gives a new node {b}; removing it from {a} gives
        // null, not an empty node.
        return copy.isEmpty() ? null : new MapNode(copy);
    }
}
