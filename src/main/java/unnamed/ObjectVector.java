/*
 * A growable array of objects that all of its methods keep in one state: items sit in
 * content[0..size-1] and every slot from size on is null. Removals shift later items down and null
 * the freed slot. Insertions grow the array first and then shift items up.
 */
package unnamed;

import java.util.Arrays;

/**
 * Growable array of objects; only the first size slots of content hold items, the rest are
 * spare capacity and hold null.
 */
public final class ObjectVector {
    public Object[] content;
    public int size;

    /** content is the initial backing array, whose length is the starting capacity. */
    public ObjectVector(Object[] content) {
        this.content = content;
    }

    private void ensureCapacity(int capacity) {
        Object[] array = this.content;
        if (array.length < capacity) {
            // Growth at least doubles the array. For example, length 4 full plus one add gives 8,
            // and adding 10 to 4 used gives max(14, 8)=14. Arrays.copyOf pads new slots with null,
            // which keeps them empty, and max also covers an array of length 0.
            this.content = Arrays.copyOf(array, Math.max(capacity, array.length * 2));
        }
    }

    public final boolean add(Object item) {
        ensureCapacity(this.size + 1);
        this.content[this.size] = item;
        this.size++;
        return true;
    }

    /** Adds item at the end; the same as add. */
    public final boolean b(Object item) {
        return add(item);
    }

    /** Inserts every item of other at index, moving the items from index on after them. */
    public final boolean addAllAt(int index, ObjectVector other) {
        // index must lie within 0..size. The items are copied from other, which keeps them as
        // well.
        int count = other.size;
        if (count == 0) {
            return false;
        }
        ensureCapacity(this.size + count);
        Object[] array = this.content;
        if (index != this.size) {
            // The tail is moved up by count before other is copied in. For example, inserting 2
            // items at index 1 of [a, b, c] moves b and c to slots 3 and 4 first. System.arraycopy
            // copies overlapping ranges correctly within one array.
            System.arraycopy(array, index, array, index + count, this.size - index);
        }
        System.arraycopy(other.content, 0, array, index, count);
        this.size += count;
        return true;
    }

    /** Removes the first item equal to item; false when there is none. */
    public final boolean remove(Object item) {
        for (int i = 0; i < this.size; i++) {
            if (java.util.Objects.equals(this.content[i], item)) {
                // Matching uses equals, with null matching null. Only the first match is removed.
                System.arraycopy(this.content, i + 1, this.content, i, this.size - i - 1);
                this.size--;
                // Clearing the freed last slot drops the reference and keeps every slot past size
                // null.
                this.content[this.size] = null;
                return true;
            }
        }
        return false;
    }

    /** Removes and returns the item at index, moving the later items down. */
    public final Object removeAt(int index) {
        // index is expected to be below size. Only the array's own bounds check applies.
        Object item = this.content[index];
        System.arraycopy(this.content, index + 1, this.content, index, this.size - index - 1);
        this.size--;
        this.content[this.size] = null;
        return item;
    }

    public final void clear() {
        // Only the used slots need nulling, because the spare ones are already null.
        Arrays.fill(this.content, 0, this.size, null);
        this.size = 0;
    }
}
