/*
 * Immutable list stored in one array of at most 32 elements; every update copies the array and
 * returns a new list, leaving this one unchanged. Updates that would go past 32 elements switch to
 * PersistentVector, which keeps the first 32 as its root and starts a 32-slot tail, while bulk
 * additions use a ListBuilder. Removals that leave nothing return the shared EMPTY instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class SmallPersistentList extends PersistentList {
    /**
     * Shared empty instance returned by removeAt and filter whenever no element remains.
     */
    public static final SmallPersistentList EMPTY = new SmallPersistentList(new Object[0]);
    public final Object[] elements;

    public SmallPersistentList(Object[] elements) {
        this.elements = elements;
    }

    @Override // unnamed.PersistentList
    public final PersistentList add(int i, Object obj) {
        Object[] elements = this.elements;
        // The position check allows i == size, which is handled as an append.
        ResultCallback.checkPositionIndex(i, elements.length);
        if (i == elements.length) {
            return add(obj);
        }
        // Below capacity: copy the prefix, shift the suffix right by one and place obj at i.
        if (elements.length < 32) {
            Object[] grown = new Object[elements.length + 1];
            ByteArrays.copyRange(elements, grown, 0, i, 6);
            ByteArrays.copyInto(elements, grown, i + 1, i, elements.length);
            grown[i] = obj;
            return new SmallPersistentList(grown);
        }
        // Full: the displaced last element starts the tail of a vector
        Object[] copy = Arrays.copyOf(elements, elements.length);
        // Example: with 32 elements and i = 0, copy slots 1 to 31 take elements 0 to 30, copy[0]
        // becomes obj, and element 31 moves into the tail, giving size 33.
        ByteArrays.copyInto(elements, copy, i + 1, i, elements.length - 1);
        copy[i] = obj;
        Object overflow = elements[31];
        Object[] tail = new Object[32];
        tail[0] = overflow;
        return new PersistentVector(copy, tail, elements.length + 1, 0);
    }

    @Override // unnamed.PersistentList
    public final PersistentList add(Object obj) {
        Object[] elements = this.elements;
        if (elements.length >= 32) {
            Object[] tail = new Object[32];
            tail[0] = obj;
            // The size is elements.length + 1 because the new tail holds exactly one element.
            return new PersistentVector(elements, tail, elements.length + 1, 0);
        }
        Object[] grown = Arrays.copyOf(elements, elements.length + 1);
        grown[elements.length] = obj;
        return new SmallPersistentList(grown);
    }

    @Override // unnamed.PersistentList
    public final PersistentList addAll(Collection collection) {
        Object[] elements = this.elements;
        // Too many for one array: the builder starts from this list and handles growth beyond 32.
        if (elements.length + collection.size() > 32) {
            ListBuilder builder = builder();
            builder.addAll(collection);
            return builder.build();
        }
        int length = elements.length;
        Object[] grown = Arrays.copyOf(elements, collection.size() + length);
        int position = this.elements.length;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            grown[position] = it.next();
            position++;
        }
        return new SmallPersistentList(grown);
    }

    @Override // unnamed.PersistentList
    public final ListBuilder builder() {
        return new ListBuilder(this, null, this.elements, 0);
    }

    @Override // unnamed.PersistentList
    public final PersistentList filter(ActionCallback2 predicate) {
        Object[] elements = this.elements;
        int length = elements.length;
        int count = elements.length;
        Object[] kept = elements;
        boolean copied = false;
        for (int index = 0; index < count; index++) {
            Object obj = elements[index];
            // Elements for which the predicate returns true are removed. The array is copied only
            // at the first match, and later non-matching elements are compacted down into the
            // copy.
            if (((Boolean) predicate.invoke(obj)).booleanValue()) {
                if (!copied) {
                    kept = Arrays.copyOf(elements, elements.length);
                    length = index;
                    copied = true;
                }
            } else if (copied) {
                kept[length] = obj;
                length++;
            }
        }
        // With no match, length keeps the original size, so the same instance is returned.
        if (length == this.elements.length) {
            return this;
        }
        // Example: [a, b, c] with b matching copies at index 1, writes c to slot 1 and returns [a,
        // c].
        if (length == 0) {
            return EMPTY;
        }
        return new SmallPersistentList(ByteArrays.copyOfRange(kept, 0, length));
    }

    @Override // unnamed.PersistentList
    public final PersistentList removeAt(int i) {
        Object[] elements = this.elements;
        ResultCallback.checkIndex(i, elements.length);
        if (elements.length == 1) {
            return EMPTY;
        }
        Object[] shrunk = Arrays.copyOf(elements, elements.length - 1);
        // Shifts everything after i one slot left into the shortened copy.
        ByteArrays.copyInto(elements, shrunk, i, i + 1, elements.length);
        return new SmallPersistentList(shrunk);
    }

    @Override // unnamed.PersistentList
    public final Object get(int i) {
        Object[] elements = this.elements;
        ResultCallback.checkIndex(i, elements.length);
        return elements[i];
    }

    @Override // unnamed.PersistentList, java.util.List
    public final int indexOf(Object obj) {
        return ByteArrays.indexOf(this.elements, obj);
    }

    @Override // unnamed.PersistentList, java.util.List
    public final int lastIndexOf(Object obj) {
        Object[] elements = this.elements;
        if (obj == null) {
            // Null is compared by identity and other values with equals, scanning from the end.
            for (int index = elements.length - 1; -1 < index; index--) {
                if (elements[index] == null) {
                    return index;
                }
            }
            return -1;
        }
        for (int index = elements.length - 1; -1 < index; index--) {
            if (obj.equals(elements[index])) {
                return index;
            }
        }
        return -1;
    }

    @Override // unnamed.PersistentList, java.util.List
    public final ListIterator listIterator(int i) {
        Object[] elements = this.elements;
        // i may equal size, which gives an iterator positioned after the last element.
        ResultCallback.checkPositionIndex(i, elements.length);
        return new ElementIterator(elements, i, elements.length);
    }

    @Override // unnamed.PersistentList
    public final PersistentList set(int i, Object obj) {
        Object[] elements = this.elements;
        ResultCallback.checkIndex(i, elements.length);
        Object[] copy = Arrays.copyOf(elements, elements.length);
        copy[i] = obj;
        return new SmallPersistentList(copy);
    }

    @Override // unnamed.PersistentList
    public final int size() {
        return this.elements.length;
    }
}
