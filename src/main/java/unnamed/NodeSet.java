/*
 * Stores distinct objects by hashCode and equals in a flat array probed linearly, with one control
 * byte per slot packed into long words. find walks the probe. add reuses the first deleted slot it
 * passed, and grows or rebuilds the arrays when they fill up. remove leaves a deleted mark so that
 * later probes continue past the slot.
 */
package unnamed;

/**
 * An open-addressed set of modifier nodes. Slot i is full when byte i of metadata (8 a word) is
 * below 0x80, empty at 0x80 and deleted at 0xFE; each word but the last spare one covers 8 slots,
 * and the last covered word 7.
 */
public final class NodeSet {
    static final long EMPTY_GROUP = 0x8080808080808080L;
    static final int DELETED = 0xfe;
    public Object[] elements;
    public long[] metadata;
    public int size;
    int capacity;
    int used;

    public NodeSet() {
        this(1);
    }

    NodeSet(int groups) {
        this.capacity = groups * 8 - 1;
        this.elements = new Object[capacity];
        this.metadata = new long[groups + 1];
        java.util.Arrays.fill(this.metadata, EMPTY_GROUP);
    }

    int control(int index) {
        // Example: slot 10 is in word 1, at bits 16 to 23.
        return (int) (metadata[index >> 3] >>> ((index & 7) << 3)) & 0xff;
    }

    void setControl(int index, int control) {
        int shift = (index & 7) << 3;
        metadata[index >> 3] = metadata[index >> 3] & ~(0xffL << shift) | ((long) control << shift);
    }

    /** The slot of element, or -1 - the first free slot of its probe when it is absent. */
    int find(Object element) {
        int hash = element.hashCode();
        // Clearing the sign bit keeps the starting index non-negative.
        int index = (hash & 0x7fffffff) % capacity;
        int free = -1;
        while (true) {
            int control = control(index);
            if (control == 0x80) {
                // An empty slot ends the probe, so the element is absent. Example: if the first
                // free slot is 3, find returns -4, and add turns that back into 3.
                return -1 - (free >= 0 ? free : index);
            }
            if (control == DELETED) {
                if (free < 0) {
                    free = index;
                }
            } else if (control == (hash & 0x7f) && elements[index].equals(element)) {
                return index;
            }
            index = (index + 1) % capacity;
        }
    }

    public boolean contains(Object element) {
        return find(element) >= 0;
    }

    /** Adds element; false when it was there already. */
    public boolean add(Object element) {
        if (find(element) >= 0) {
            return false;
        }
        // Growth is checked against used, which also counts deleted slots, so an empty slot stays
        // available to stop probes. Example: with capacity 7, an add that finds used at 6 triggers
        // growth, because 56 > 49.
        if ((used + 1) * 8 > capacity * 7) {
            Object[] old = elements;
            long[] oldMetadata = metadata;
            int oldCapacity = capacity;
            // The groups double when at least three eighths of the slots hold live elements;
            // otherwise the arrays are rebuilt at the same size, which clears the deleted marks.
            NodeSet grown = new NodeSet(size * 8 >= capacity * 3 ? (metadata.length - 1) * 2 : metadata.length - 1);
            elements = grown.elements;
            metadata = grown.metadata;
            capacity = grown.capacity;
            size = 0;
            used = 0;
            for (int i = 0; i < oldCapacity; i++) {
                if (((int) (oldMetadata[i >> 3] >>> ((i & 7) << 3)) & 0xff) < 0x80) {
                    add(old[i]);
                }
            }
        }
        // find runs again because a rebuild may have happened, and the free slot found earlier no
        // longer applies.
        int slot = -1 - find(element);
        // Only a slot taken from empty raises used; reusing a deleted slot does not.
        if (control(slot) == 0x80) {
            used++;
        }
        setControl(slot, element.hashCode() & 0x7f);
        elements[slot] = element;
        size++;
        return true;
    }

    /** Removes element; false when it was not there. */
    public boolean remove(Object element) {
        int slot = find(element);
        if (slot < 0) {
            return false;
        }
        setControl(slot, DELETED);
        elements[slot] = null;
        size--;
        return true;
    }

    public void clear() {
        java.util.Arrays.fill(metadata, EMPTY_GROUP);
        java.util.Arrays.fill(elements, null);
        size = 0;
        used = 0;
    }
}
