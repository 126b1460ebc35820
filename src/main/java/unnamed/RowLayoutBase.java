/*
 * Iterates the entries of a persistent hash trie depth first, read-only. The constructor points
 * the first walker at the root's entry slots and readies the first entry, so hasNext is right
 * before any call. Each next takes an entry from the walker at pathLastIndex.
 * ensureNextEntryIsReady then moves on: it descends through child nodes until a walker with keys
 * turns up, or climbs back toward the root, stepping each parent past an exhausted child.
 * Subclasses supply the walkers in path, whose length fixes how deep the walk goes.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a persistent hash trie from its root node, depth first: path holds one slot walker a
 * level (eight levels; the last one walks a collision node), and pathLastIndex is the level whose
 * walker gives the next entry.
 */
public abstract class RowLayoutBase implements Iterator, KotlinIterMarker {
    public final SlotBase[] path;
    public int pathLastIndex;
    public boolean hasNext = true;

    public RowLayoutBase(ArrangementSpec node, SlotBase[] path) {
        this.path = path;
        // The walker is limited to the first entryCount() * 2 slots, two per entry.
        path[0].reset(node.buffer, node.entryCount() * 2);
        ensureNextEntryIsReady();
    }

    /** The level at or below pathIndex whose walker has an entry left, or -1. */
    private int moveToNextNodeWithData(int pathIndex) {
        SlotBase walker = this.path[pathIndex];
        if (walker.hasNextKey()) {
            return pathIndex;
        }
        if (!walker.hasNextNode()) {
            return -1;
        }
        ArrangementSpec node = (ArrangementSpec) walker.currentNode();
        // The child of the second-to-last level is a collision node, walked over its whole buffer
        // rather than by its entry count.
        if (pathIndex == this.path.length - 2) {
            this.path[pathIndex + 1].reset(node.buffer, node.buffer.length);
        } else {
            this.path[pathIndex + 1].reset(node.buffer, node.entryCount() * 2);
        }
        // Recurses into the child just loaded; a child with neither keys nor children yields -1
        // from that level.
        return moveToNextNodeWithData(pathIndex + 1);
    }

    private void ensureNextEntryIsReady() {
        if (this.path[this.pathLastIndex].hasNextKey()) {
            return;
        }
        // Starts at the current level; each level that yields nothing is reset to empty and its
        // parent stepped past it, so the loop climbs toward the root.
        for (int i = this.pathLastIndex; i >= 0; i--) {
            int result = moveToNextNodeWithData(i);
            // The descent already tried the walker's current node; stepping to the next sibling
            // node gives this level another try before giving up on it.
            if (result == -1 && this.path[i].hasNextNode()) {
                this.path[i].moveToNextNode();
                result = moveToNextNodeWithData(i);
            }
            if (result != -1) {
                this.pathLastIndex = result;
                return;
            }
            if (i > 0) {
                this.path[i - 1].moveToNextNode();
            }
            this.path[i].reset(SlotBase.EMPTY, 0);
        }
        // Every level is exhausted, so the whole trie has been walked.
        this.hasNext = false;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final Object next() {
        if (!this.hasNext) {
            throw new NoSuchElementException();
        }
        // The entry is read before advancing, so the walkers move on to the following entry only
        // after the result is taken.
        Object result = this.path[this.pathLastIndex].next();
        ensureNextEntryIsReady();
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
