/*
 * Never changes a map in place: put copies the current entries into a new HashMap, adds the pair
 * and wraps the copy in a fresh node, so this instance and anything holding it stay unchanged.
 */
package unnamed;

import java.util.HashMap;

/**
 * An immutable map whose values are the LinkedEntry of each key; put gives a changed copy.
 */
public final class OrderedPersistentMap {
    /**
     * A shared empty instance whose null node makes get return null and containsValue return
     * false.
     */
    public static final OrderedPersistentMap EMPTY = new OrderedPersistentMap(null, 0);

    /** The entries, null when empty. */
    public final MapNode node;
    public final int size;

    public OrderedPersistentMap(MapNode node, int size) {
        this.node = node;
        this.size = size;
    }

    public boolean containsValue(Object value) {
        return node != null && node.entries.containsValue(value);
    }

    public Object get(Object key) {
        return node == null ? null : node.entries.get(key);
    }

    public OrderedPersistentMap put(Object key, Object value) {
        HashMap copy = node == null ? new HashMap() : new HashMap(node.entries);
        // Checked before the put so size grows only for a new key, and replacing an existing key's
        // value leaves a size of 2 at 2.
        boolean added = !copy.containsKey(key);
        copy.put(key, value);
        return new OrderedPersistentMap(new MapNode(copy), added ? size + 1 : size);
    }
}
