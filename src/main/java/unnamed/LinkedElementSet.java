/*
 * add and remove find an element by walking from head along the next links and comparing with
 * Objects.equals. Each call therefore takes time in proportion to size, and null can be an
 * element.
 */
package unnamed;

/**
 * A set that keeps its elements in the order they were added. elements holds them by slot, and
 * links[slot] packs the previous slot in bits 0 to 30 and the next one in bits 31 to 61;
 * Integer.MAX_VALUE as head or as a link marks the end of the chain.
 */
public final class LinkedElementSet {
    /**
     * The all-ones 31-bit value serves both as the end marker and as the mask for one half of a
     * link.
     */
    private static final long NONE = Integer.MAX_VALUE;

    public Object[] elements;
    public long[] links;
    public int head = Integer.MAX_VALUE;
    public int tail = Integer.MAX_VALUE;
    public int size;
    private int used;

    public LinkedElementSet(int capacity) {
        elements = new Object[Math.max(capacity, 1)];
        links = new long[elements.length];
    }

    private int indexOf(Object element) {
        for (int i = head; i != Integer.MAX_VALUE; i = (int) (links[i] >> 31 & NONE)) {
            if (java.util.Objects.equals(elements[i], element)) {
                return i;
            }
        }
        return -1;
    }

    /** Adds element at the end of the order; false when it is already there. */
    public boolean add(Object element) {
        if (indexOf(element) >= 0) {
            return false;
        }
        // Slots are handed out in turn; a removed element's slot is not reused.
        int slot = used++;
        // When every slot has been handed out, the arrays double: a set made with capacity 1 grows
        // to 2, then 4, then 8.
        if (slot == elements.length) {
            elements = java.util.Arrays.copyOf(elements, slot * 2);
            links = java.util.Arrays.copyOf(links, slot * 2);
        }
        elements[slot] = element;
        // For example, adding a and then b to an empty set puts a in slot 0 with no neighbours,
        // and head and tail become 0. b goes to slot 1 with previous 0, and slot 0's next becomes
        // 1.
        links[slot] = NONE << 31 | (tail == Integer.MAX_VALUE ? NONE : tail);
        if (tail != Integer.MAX_VALUE) {
            links[tail] = links[tail] & NONE | (long) slot << 31;
        } else {
            head = slot;
        }
        tail = slot;
        size++;
        return true;
    }

    /** Takes element out of the chain, joining its neighbours; false when it is not there. */
    public boolean remove(Object element) {
        int slot = indexOf(element);
        if (slot < 0) {
            return false;
        }
        int previous = (int) (links[slot] & NONE);
        int next = (int) (links[slot] >> 31 & NONE);
        if (previous != Integer.MAX_VALUE) {
            links[previous] = links[previous] & NONE | (long) next << 31;
        } else {
            head = next;
        }
        if (next != Integer.MAX_VALUE) {
            // ~NONE keeps the next half of the link and replaces only the previous half.
            links[next] = links[next] & ~NONE | previous;
        } else {
            tail = previous;
        }
        // Clearing the slot drops the set's reference to the removed element.
        elements[slot] = null;
        links[slot] = 0;
        size--;
        return true;
    }
}
