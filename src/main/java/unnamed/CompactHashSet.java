/*
 * Array-backed set that keeps each element's hash in one array and the element at the same index
 * in a parallel array, with size counting the used slots. Lookups go through Closeables.indexOf,
 * whose negative result is the complement of the slot where a missing element belongs. add inserts
 * at that slot and removeAt closes the gap, so the two arrays stay aligned. Mutators read size
 * first and compare it again after copying, throwing ConcurrentModificationException if it changed
 * in between. Null is stored with hash 0.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;

public final class CompactHashSet implements Collection, Set, KotlinIterMarker {

    /**
     * Number of used slots; hashes and values may be longer, and slots at or past size hold no
     * elements.
     */
    public int size;
    /**
     * hashes[i] is the hash of values[i] for each i below size; both start as shared empty arrays
     * and are replaced, not resized, when capacity changes.
     */
    public int[] hashes = AppUiUtils.emptyIntArray;
    public Object[] values = AppUiUtils.emptyObjectArray;

    /**
     * Removes the element at index, which must be below size, and returns it; removing the only
     * element resets the set to the empty arrays through clear.
     */
    public final Object removeAt(int index) {
        int i = size;
        Object[] oldValues = values;
        Object obj = oldValues[index];
        if (i <= 1) {
            clear();
            return obj;
        }
        int i2 = i - 1;
        int[] oldHashes = hashes;
        int capacity = oldHashes.length;
        // Entries are shifted in place unless capacity exceeds 8 and fewer than a third of the
        // slots are used.
        if (capacity <= 8 || i >= oldHashes.length / 3) {
            if (index < i2) {
                int i3 = index + 1;
                ByteArrayUtils.copyInto(oldHashes, oldHashes, index, i3, i);
                Object[] currentValues = values;
                ByteArrayUtils.copyInto(currentValues, currentValues, index, i3, i);
            }
            // Clears the now-unused last slot so the array drops its reference to the moved or
            // removed element.
            values[i2] = null;
        } else {
            // shrink the backing arrays once they are mostly empty
            int i4 = i > 8 ? (i >> 1) + i : 8;
            // New capacity is the pre-removal size plus half when that size exceeds 8, else 8;
            // with capacity 30 and size 9, 9 is below 10, so the arrays shrink to 13 slots.
            int[] newHashes = new int[i4];
            hashes = newHashes;
            values = new Object[i4];
            // Entries before index are copied unchanged, then entries after it move one slot left,
            // so the removed element is left out of the new arrays.
            if (index > 0) {
                ByteArrayUtils.copyRange(oldHashes, newHashes, 0, index, 6);
                ByteArrayUtils.copyRange(oldValues, values, 0, index, 6);
            }
            if (index < i2) {
                int i5 = index + 1;
                ByteArrayUtils.copyInto(oldHashes, hashes, index, i5, i);
                ByteArrayUtils.copyInto(oldValues, values, index, i5, i);
            }
        }
        // size must still equal the value read on entry; a change during the copies means the set
        // was modified elsewhere.
        if (i == size) {
            size = i2;
            return obj;
        }
        throw new ConcurrentModificationException();
    }

    @Override
    public final boolean add(Object obj) {
        int index;
        int i;
        // Returns false without change if an equal element is present; otherwise inserts at the
        // complement of the negative index, growing first when every slot is used.
        int i2 = size;
        if (obj == null) {
            index = Closeables.indexOf(this, null, 0);
            i = 0;
        } else {
            i = obj.hashCode();
            index = Closeables.indexOf(this, obj, i);
        }
        if (index >= 0) {
            return false;
        }
        int i3 = ~index;
        int[] oldHashes = hashes;
        if (i2 >= oldHashes.length) {
            // Growth: under 4 elements to 4 slots, 4 to 7 elements to 8 slots, from 8 up by half;
            // a full set of 8 grows to 12.
            int i4 = i2 >= 8 ? (i2 >> 1) + i2 : i2 >= 4 ? 8 : 4;
            Object[] oldValues = values;
            int[] newHashes = new int[i4];
            hashes = newHashes;
            values = new Object[i4];
            if (i2 != size) {
                throw new ConcurrentModificationException();
            }
            if (!(newHashes.length == 0)) {
                ByteArrayUtils.copyRange(oldHashes, newHashes, 0, oldHashes.length, 6);
                ByteArrayUtils.copyRange(oldValues, values, 0, oldValues.length, 6);
            }
        }
        // Moves entries from the insertion slot onward one place right to open slot i3; appending
        // past the last entry needs no move.
        if (i3 < i2) {
            int[] currentHashes = hashes;
            int i5 = i3 + 1;
            ByteArrayUtils.copyInto(currentHashes, currentHashes, i5, i3, i2);
            Object[] currentValues = values;
            ByteArrayUtils.copyInto(currentValues, currentValues, i5, i3, i2);
        }
        int i6 = size;
        if (i2 != i6) {
            throw new ConcurrentModificationException();
        }
        int[] currentHashes = hashes;
        if (i3 >= currentHashes.length) {
            throw new ConcurrentModificationException();
        }
        currentHashes[i3] = i;
        values[i3] = obj;
        size = i6 + 1;
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // A null collection fails here through getClass. Capacity is raised once to the current
        // size plus the incoming count, so the adds below do not grow step by step; duplicates
        // leave the extra slots unused.
        collection.getClass();
        int i = size;
        int size = collection.size() + i;
        int i2 = this.size;
        int[] oldHashes = hashes;
        if (oldHashes.length < size) {
            Object[] oldValues = values;
            int[] newHashes = new int[size];
            hashes = newHashes;
            values = new Object[size];
            if (i2 > 0) {
                ByteArrayUtils.copyRange(oldHashes, newHashes, 0, i2, 6);
                ByteArrayUtils.copyRange(oldValues, values, 0, this.size, 6);
            }
        }
        if (this.size != i2) {
            throw new ConcurrentModificationException();
        }
        boolean changed = false;
        for (Object obj : collection) {
            // Non-short-circuit OR, so every element is added even after changed becomes true.
            changed = add(obj) | changed;
        }
        return changed;
    }

    @Override
    public final void clear() {
        // Drops back to the shared empty arrays, releasing the old storage; an already empty set
        // is left untouched.
        int i = size;
        if (i != 0) {
            hashes = AppUiUtils.emptyIntArray;
            values = AppUiUtils.emptyObjectArray;
            i = 0;
            size = 0;
        }
        if (i != 0) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int index = obj == null ? Closeables.indexOf(this, null, 0) : Closeables.indexOf(this, obj, obj.hashCode());
        return index >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        if (size() != ((Set) obj).size()) {
            return false;
        }
        try {
            int i = this.size;
            for (int i2 = 0; i2 < i; i2++) {
                Object obj2 = values[i2];
                if (!((Set) obj).contains(obj2)) {
                    return false;
                }
            }
            return true;
        } catch (ClassCastException unused) {
            return false;
        } catch (NullPointerException unused2) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int[] currentHashes = hashes;
        int i = size;
        int hash = 0;
        for (int i2 = 0; i2 < i; i2++) {
            hash += currentHashes[i2];
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return size <= 0;
    }

    @Override
    public final Iterator iterator() {
        return new ArraySetIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        int index = obj == null ? Closeables.indexOf(this, null, 0) : Closeables.indexOf(this, obj, obj.hashCode());
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        boolean changed = false;
        for (Object obj : collection) {
            // Uses | so remove runs for every element of the collection.
            changed = remove(obj) | changed;
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        boolean z = false;
        // Walks from the end so removeAt, which shifts later entries left, never moves an
        // unvisited entry into an index already passed.
        for (int i = size - 1; -1 < i; i--) {
            if (!CollectionUtils.contains((Iterable) collection, values[i])) {
                removeAt(i);
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        // A too-short array is replaced by a new one of the same component type; a longer one gets
        // null right after the last element, as the Collection contract requires.
        int i = size;
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        } else if (objArr.length > i) {
            objArr[i] = null;
        }
        ByteArrayUtils.copyInto(values, objArr, 0, 0, size);
        return objArr;
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // Preallocates about 14 characters per element; an element that is this set prints as
        // (this Set) so toString does not recurse into itself.
        StringBuilder sb = new StringBuilder(size * 14);
        sb.append('{');
        int i = size;
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 > 0) {
                sb.append(", ");
            }
            Object obj = values[i2];
            if (obj != this) {
                sb.append(obj);
            } else {
                sb.append("(this Set)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Object[] toArray() {
        // Copies only the used slots, so the result length equals size.
        return ByteArrayUtils.copyOfRange(values, 0, size);
    }
}
