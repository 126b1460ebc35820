/*
 * Holds the cursor over one node's buffer for its subclasses. reset sets the buffer, the number of
 * entry slots and the start index, and next in a subclass moves the index two slots at a time.
 * hasNextKey and hasNextNode split the index at dataSize, so a caller first finishes the entries
 * and then reads the children with currentNode and moveToNextNode.
 */
package unnamed;

import java.util.Iterator;

/**
 * Walks the buffer of one node of a persistent hash trie. The first dataSize slots hold the
 * node's entries as key, value pairs; the slots after them hold its child nodes, one a slot. A
 * walker first steps through the entries, two slots a step, then through the children.
 */
public abstract class SlotBase implements Iterator, KotlinIterMarker {
    public static final Object[] EMPTY = new Object[0];

    /**
     * The shared empty array means a fresh walker allocates nothing and reports nothing left to
     * walk.
     */
    public Object[] buffer = EMPTY;
    public int dataSize;
    public int index;

    public final void reset(Object[] buffer, int dataSize, int index) {
        this.buffer = buffer;
        this.dataSize = dataSize;
        this.index = index;
    }

    public final void reset(Object[] buffer, int dataSize) {
        reset(buffer, dataSize, 0);
    }

    public final boolean hasNextKey() {
        // dataSize counts slots, not pairs, so three entries give a dataSize of 6.
        return this.index < this.dataSize;
    }

    public final Object currentKey() {
        return this.buffer[this.index];
    }

    public final boolean hasNextNode() {
        return this.index >= this.dataSize && this.index < this.buffer.length;
    }

    public final Object currentNode() {
        return this.buffer[this.index];
    }

    public final void moveToNextNode() {
        this.index++;
    }

    @Override
    public final boolean hasNext() {
        return hasNextKey();
    }

    @Override
    public final void remove() {
        // Walkers only read, so removal always throws.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
