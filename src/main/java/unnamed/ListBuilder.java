/*
 * Reads go straight to the persistent list until the first set, add or remove. That first change
 * makes mutableElements copy every element into an ArrayList, and from then on every read and
 * write uses that copy. build turns the copy back into a SmallPersistentList or a
 * PersistentVector, or returns vector itself when nothing changed. The root, tail and rootShift
 * fields must describe vector's own layout, because the copy walks them directly.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * Mutable list that starts with the elements of a persistent list (the trie under root with the
 * given rootShift, then tail) and builds a new persistent list from its changes. The elements are
 * copied out only at the first change; build without a change returns the list it started from.
 */
public final class ListBuilder extends AbstractList {
    public final PersistentList vector;
    public final Object[] root;
    public final Object[] tail;
    public final int rootShift;
    /**
     * Null until the first change; while it is null, get, size and build all use vector.
     */
    public ArrayList elements;

    public ListBuilder(PersistentList vector, Object[] root, Object[] tail, int rootShift) {
        this.vector = vector;
        this.root = root;
        this.tail = tail;
        this.rootShift = rootShift;
    }

    /** The elements as a mutable list, copied out of the trie and the tail on first use. */
    public final ArrayList mutableElements() {
        ArrayList list = this.elements;
        if (list == null) {
            int size = this.vector.size();
            list = new ArrayList(Math.max(size, 10));
            // Elements before rootSize live in full leaves of the trie and the rest in the tail.
            // Size 70 gives ((69 >> 5) << 5) = 64 in the trie and 6 in the tail; size 64 gives 32
            // and 32. A null root puts everything in the tail.
            int rootSize = this.root == null ? 0 : ((size - 1) >> 5) << 5;
            for (int index = 0; index < rootSize; index++) {
                Object[] node = this.root;
                // Each level takes five bits of the index, highest first: with rootShift 5, index
                // 40 picks root[1] and then slot 40 & 31 = 8 of that leaf.
                for (int shift = this.rootShift; shift > 0; shift -= 5) {
                    node = (Object[]) node[(index >> shift) & 31];
                }
                list.add(node[index & 31]);
            }
            for (int index = rootSize; index < size; index++) {
                list.add(this.tail[index - rootSize]);
            }
            this.elements = list;
        }
        return list;
    }

    @Override
    public final Object get(int index) {
        ArrayList list = this.elements;
        return list == null ? this.vector.get(index) : list.get(index);
    }

    @Override
    public final int size() {
        ArrayList list = this.elements;
        return list == null ? this.vector.size() : list.size();
    }

    @Override
    public final Object set(int index, Object element) {
        return mutableElements().set(index, element);
    }

    @Override
    public final void add(int index, Object element) {
        mutableElements().add(index, element);
        // Counting structural changes lets AbstractList's iterators notice the list changing under
        // them.
        this.modCount++;
    }

    @Override
    public final Object remove(int index) {
        Object removed = mutableElements().remove(index);
        this.modCount++;
        return removed;
    }

    /**
     * Up to 32 elements make a SmallPersistentList (the shared EMPTY when there are none); more
     * make a PersistentVector with whole leaves of 32 in the trie and the last 1 to 32 in the tail.
     */
    public final PersistentList build() {
        ArrayList list = this.elements;
        if (list == null) {
            return this.vector;
        }
        Object[] all = list.toArray();
        int size = all.length;
        if (size == 0) {
            return SmallPersistentList.EMPTY;
        }
        if (size <= 32) {
            return new SmallPersistentList(all);
        }
        // Size 1100 gives 1088 elements in 34 leaves, and the loop below groups these into 2
        // parents and then 1 root, leaving shift 10. Sizes 33 to 64 keep their single leaf as the
        // root, with shift 0.
        int rootSize = ((size - 1) >> 5) << 5;
        Object[] tail = new Object[32];
        System.arraycopy(all, rootSize, tail, 0, size - rootSize);
        Object[][] level = new Object[rootSize >> 5][];
        for (int leaf = 0; leaf < level.length; leaf++) {
            level[leaf] = new Object[32];
            System.arraycopy(all, leaf << 5, level[leaf], 0, 32);
        }
        int shift = 0;
        while (level.length > 1) {
            Object[][] parents = new Object[(level.length + 31) >> 5][];
            for (int parent = 0; parent < parents.length; parent++) {
                parents[parent] = new Object[32];
                int count = Math.min(32, level.length - (parent << 5));
                System.arraycopy(level, parent << 5, parents[parent], 0, count);
            }
            level = parents;
            shift += 5;
        }
        return new PersistentVector(level[0], tail, size, shift);
    }
}
