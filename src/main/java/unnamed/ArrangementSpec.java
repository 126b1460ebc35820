/*
 * One immutable trie node, stored as two bitmaps and a flat buffer.
 */
package unnamed;

/**
 * One node of a persistent hash trie. Bit i of dataMap marks an entry for the hash part i, bit i
 * of nodeMap a child node. The buffer holds the entries first, key and value side by side, then
 * the child nodes, one a slot. A collision node (at the bottom of the trie) holds only entries.
 */
public final class ArrangementSpec {
    public final int dataMap;
    public final int nodeMap;
    public final Object[] buffer;

    public ArrangementSpec(int dataMap, int nodeMap, Object[] buffer) {
        this.dataMap = dataMap;
        this.nodeMap = nodeMap;
        this.buffer = buffer;
    }

    /**
     * Each set bit of dataMap is one entry, so the first 2 × entryCount() buffer slots are
     * key-value pairs; dataMap 0b1011 gives 3 entries in 6 slots.
     */
    public final int entryCount() {
        return Integer.bitCount(this.dataMap);
    }
}
