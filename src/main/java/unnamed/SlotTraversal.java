/*
 * Walks parent indices from group until -1 and turns each key into a line.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Trace lines of a place in a composition.
 */
public final class SlotTraversal {
    private SlotTraversal() {
    }

    /**
     * The line of group (with slot when not null) and of each group enclosing it up to the root,
     * innermost first, as a stack trace reads.
     */
    public static ArrayList collect(SlotReader reader, int group, Integer slot) {
        ArrayList path = new ArrayList();
        // A group of key 5 with slot 2, under a root of key 1, gives "group 5, slot 2" and then
        // "group 1".
        path.add(slot != null ? "group " + reader.key(group) + ", slot " + slot : "group " + reader.key(group));
        for (int parent = reader.parent(group); parent >= 0; parent = reader.parent(parent)) {
            path.add("group " + reader.key(parent));
        }
        return path;
    }
}
