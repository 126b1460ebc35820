/*
 * Adds list-style insertion at an index to an ArrayDeque. It pops the elements before the index,
 * pushes the new ones, then puts the popped head back.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;

/** A double-ended queue, growing as needed. */
public final class CommandDeque extends ArrayDeque {

    /** Inserts the elements, in their order, so that the first of them ends up at position index. */
    public final boolean addAll(int index, Collection elements) {
        if (index < 0 || index > size()) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
        }
        // Saving the first index elements makes the insertion point the front of the deque.
        ArrayList head = new ArrayList(index);
        for (int i = 0; i < index; i++) {
            head.add(pollFirst());
        }
        Object[] inserted = elements.toArray();
        // Pushing in reverse keeps the given order; for example, inserting [a, b] at 1 into [x, y]
        // gives [a, b, y], and restoring x gives [x, a, b, y].
        for (int i = inserted.length - 1; i >= 0; i--) {
            addFirst(inserted[i]);
        }
        for (int i = head.size() - 1; i >= 0; i--) {
            addFirst(head.get(i));
        }
        // Reports a change only when something was inserted; an empty collection leaves the deque
        // in its original order.
        return inserted.length != 0;
    }
}
