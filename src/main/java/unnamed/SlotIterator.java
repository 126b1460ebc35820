/*
 * Copies the node's entries into a new flat array when constructed and lets path[0] walk that
 * copy, so later changes to node.entries are not seen. hasNext and next only delegate to path[0],
 * and the other walkers in path are never used. A null node gives an empty walk.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks a persistent map node with the walkers of path, one a trie level. A MapNode is one flat
 * level, so only path[0] is used: it is given the node's entries as key, value pairs, and what it
 * yields (keys, entries or values) is chosen by its kind.
 */
public final class SlotIterator implements Iterator, KotlinIterMarker {
    public final SlotBase[] path;

    public SlotIterator(MapNode node, SlotBase[] path) {
        this.path = path;
        int size = node == null ? 0 : node.entries.size();
        // Each entry takes two slots. dataSize is the whole length because there are no child
        // slots.
        Object[] buffer = new Object[size * 2];
        if (node != null) {
            int i = 0;
            for (Object item : node.entries.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                buffer[i] = entry.getKey();
                buffer[i + 1] = entry.getValue();
                i += 2;
            }
        }
        // path needs at least one walker; an empty array throws ArrayIndexOutOfBoundsException.
        path[0].reset(buffer, buffer.length);
    }

    @Override
    public final boolean hasNext() {
        return this.path[0].hasNextKey();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.path[0].next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
