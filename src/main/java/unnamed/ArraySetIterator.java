/*
 * Iterates a CompactHashSet by reading its values array up to its current size, and allows
 * removing elements through the iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the elements of a CompactHashSet in slot order; remove takes out the last one returned. */
public final class ArraySetIterator implements Iterator, KotlinIterMarker {
    public final CompactHashSet set;
    public int index;
    public boolean canRemove;

    public ArraySetIterator(CompactHashSet set) {
        this.set = set;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.set.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Each next allows exactly one remove; a second remove without a next in between throws.
        this.canRemove = true;
        return this.set.values[this.index++];
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        this.canRemove = false;
        // --index names the slot of the element last returned, and it makes the next call of next
        // read that slot again after removeAt.
        this.set.removeAt(--this.index);
    }
}
