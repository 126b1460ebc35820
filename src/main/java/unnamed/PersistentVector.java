/*
 * Reads go through get, which either picks from the tail or walks down the trie. Every change
 * (add, set, removeAt, filter) seeds a ListBuilder with this vector's root, tail and shift,
 * applies the edit there and builds a new list, so this vector is never altered. indexOf,
 * lastIndexOf and listIterator are linear passes built on get.
 */
package unnamed;

import java.util.Collection;
import java.util.ListIterator;

/**
 * An immutable list of more than 32 elements: a trie of 32-slot arrays under root, holding the
 * first elements in whole leaves, and a tail array with the last 1 to 32 elements. rootShift is
 * the bit shift of the root level: 0 when root is itself a leaf, 5 more for each level above.
 */
public final class PersistentVector extends PersistentList {
    public final Object[] root;
    public final Object[] tail;
    public final int size;
    public final int rootShift;

    public PersistentVector(Object[] root, Object[] tail, int size, int rootShift) {
        this.root = root;
        this.tail = tail;
        this.size = size;
        this.rootShift = rootShift;
    }

    /** The number of elements held in the trie; the rest are in the tail. */
    public final int rootSize() {
        // Rounds size-1 down to a multiple of 32: size 33 gives 32 with one element in the tail,
        // size 64 gives 32 with a full tail of 32, and size 65 gives 64. The tail therefore always
        // holds 1 to 32 elements, never 0.
        return ((this.size - 1) >> 5) << 5;
    }

    @Override
    public final Object get(int index) {
        ResultCallback.checkIndex(index, this.size);
        if (index >= rootSize()) {
            // Because rootSize is a multiple of 32, index & 31 is the offset within the tail; for
            // example, index 40 of a 45-element vector has rootSize 32 and reads tail[8].
            return this.tail[index & 31];
        }
        Object[] node = this.root;
        // Each level takes 5 bits of the index, starting from the top; with rootShift 5, index 100
        // takes child (100>>5)&31 = 3, and then element 100&31 = 4 in that leaf.
        for (int shift = this.rootShift; shift > 0; shift -= 5) {
            node = (Object[]) node[(index >> shift) & 31];
        }
        return node[index & 31];
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int indexOf(Object element) {
        // A linear scan from the front using get, so each step walks the trie again; the first
        // match wins and -1 means no element compared equal.
        for (int i = 0; i < this.size; i++) {
            if (EqualsUtil.areEqual(element, get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        for (int i = this.size - 1; i >= 0; i--) {
            if (EqualsUtil.areEqual(element, get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator(int index) {
        ResultCallback.checkPositionIndex(index, this.size);
        // Copies every element into a flat array first, so the iterator walks a snapshot and the
        // full pass is paid up front even when iteration starts late.
        Object[] elements = new Object[this.size];
        for (int i = 0; i < this.size; i++) {
            elements[i] = get(i);
        }
        return new ElementIterator(elements, index, this.size);
    }

    @Override
    public final ListBuilder builder() {
        return new ListBuilder(this, this.root, this.tail, this.rootShift);
    }

    @Override
    public final PersistentList add(Object element) {
        ListBuilder builder = builder();
        builder.add(element);
        return builder.build();
    }

    @Override
    public final PersistentList add(int index, Object element) {
        // The bounds are checked before a builder is made, so a bad index fails without copying
        // anything.
        ResultCallback.checkPositionIndex(index, this.size);
        ListBuilder builder = builder();
        builder.add(index, element);
        return builder.build();
    }

    @Override
    public final PersistentList addAll(Collection elements) {
        ListBuilder builder = builder();
        builder.addAll(elements);
        return builder.build();
    }

    @Override
    public final PersistentList set(int index, Object element) {
        ResultCallback.checkIndex(index, this.size);
        ListBuilder builder = builder();
        builder.set(index, element);
        return builder.build();
    }

    @Override
    public final PersistentList removeAt(int index) {
        ResultCallback.checkIndex(index, this.size);
        ListBuilder builder = builder();
        builder.remove(index);
        return builder.build();
    }

    @Override
    public final PersistentList filter(ActionCallback2 predicate) {
        ListBuilder builder = builder();
        // Walks backwards so that each removal only shifts elements that were already checked;
        // walking forwards would skip the element that follows every removed one.
        for (int i = builder.size() - 1; i >= 0; i--) {
            // The predicate must return a Boolean, and true means the element is dropped.
            if (((Boolean) predicate.invoke(builder.get(i))).booleanValue()) {
                builder.remove(i);
            }
        }
        return builder.build();
    }
}
