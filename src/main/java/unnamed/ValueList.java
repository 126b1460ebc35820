/*
 * Elements sit in content from index 0 to size minus 1, and the slots from size on are kept null.
 * get and removeAt check indexes against size, not against the array length.
 */
package unnamed;

import java.util.Arrays;

/**
 * A growable list of objects kept in an array; size is the number of elements in use.
 */
public final class ValueList {
    public Object[] content;
    public int size;

    public ValueList() {
        this(16);
    }

    /**
     * A capacity of 0 is accepted; the first add then grows the array to length 1.
     */
    public ValueList(int initialCapacity) {
        this.content = new Object[initialCapacity];
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        return content[index];
    }

    public Object first() {
        if (size == 0) {
            throw new java.util.NoSuchElementException("ObjectList is empty.");
        }
        return content[0];
    }

    public void add(Object element) {
        if (size == content.length) {
            // Grows by half, so a full array of 16 becomes 24. The size + 1 floor covers lengths 0
            // and 1, where size * 3 / 2 gives no growth (1 * 3 / 2 = 1).
            content = Arrays.copyOf(content, Math.max(size * 3 / 2, size + 1));
        }
        content[size++] = element;
    }

    public void addAll(ValueList elements) {
        for (int i = 0; i < elements.size; i++) {
            add(elements.content[i]);
        }
    }

    /** Removes and returns the element at index, moving the later ones down. */
    public Object removeAt(int index) {
        Object removed = get(index);
        // Moves the size - index - 1 later elements down one slot: removing index 1 of size 4
        // moves elements 2 and 3. The freed last slot is then set to null.
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return removed;
    }
}
