/*
 * Stores key–int pairs by linear probing, with one control byte per slot: 0x80 marks an empty
 * slot, and a full slot holds the key's low seven hash bits. Nothing is ever removed, so a probe
 * ends at the first empty slot, and set grows the table before it can fill up.
 */
package unnamed;

/**
 * Open-addressed map from state objects to the calculation depth at which a derived state read
 * them. Slot i is full when byte i of metadata (8 a word) is below 0x80; each word but the last
 * spare one covers 8 slots, and the last covered word 7.
 */
public final class DependencySet {
    static final long EMPTY_GROUP = 0x8080808080808080L;
    public Object[] keys;
    public int[] kinds;
    public long[] metadata;
    public int size;
    int capacity;

    public DependencySet() {
        this(1);
    }

    DependencySet(int groups) {
        // One group gives a capacity of 7 over two metadata words, the second of them spare.
        this.capacity = groups == 0 ? 0 : groups * 8 - 1;
        this.keys = new Object[capacity];
        this.kinds = new int[capacity];
        this.metadata = new long[groups + 1];
        java.util.Arrays.fill(this.metadata, EMPTY_GROUP);
    }

    int control(int index) {
        return (int) (metadata[index >> 3] >>> ((index & 7) << 3)) & 0xff;
    }

    int find(Object key) {
        if (capacity == 0) {
            return -1;
        }
        int hash = key == null ? 0 : key.hashCode();
        int index = (hash & 0x7fffffff) % capacity;
        while (true) {
            int control = control(index);
            if (control >= 0x80) {
                // Not found: the result -1 - index encodes the empty slot where the key would go.
                return -1 - index;
            }
            if (control == (hash & 0x7f) && EqualsUtil.g(keys[index], key)) {
                return index;
            }
            index = (index + 1) % capacity;
        }
    }

    public int getOrDefault(Object key, int fallback) {
        int index = find(key);
        return index >= 0 ? kinds[index] : fallback;
    }

    public void set(Object key, int kind) {
        int index = find(key);
        if (index >= 0) {
            kinds[index] = kind;
            return;
        }
        // Keeps at least one slot empty: with capacity 7 the sixth key fits, and the seventh
        // triggers growth.
        if ((size + 1) * 8 > capacity * 7) {
            // Doubles the group count and reinserts every full slot into the new arrays.
            DependencySet grown = new DependencySet(Math.max(1, (metadata.length - 1) * 2));
            for (int i = 0; i < capacity; i++) {
                if (control(i) < 0x80) {
                    grown.set(keys[i], kinds[i]);
                }
            }
            keys = grown.keys;
            kinds = grown.kinds;
            metadata = grown.metadata;
            capacity = grown.capacity;
            // Positions change with the new capacity, so the empty slot is looked up again.
            index = find(key);
        }
        int slot = -1 - index;
        int hash = key == null ? 0 : key.hashCode();
        int shift = (slot & 7) << 3;
        // Clears the slot's byte, then writes the tag.
        metadata[slot >> 3] = metadata[slot >> 3] & ~(0xffL << shift) | ((long) (hash & 0x7f) << shift);
        keys[slot] = key;
        kinds[slot] = kind;
        size++;
    }
}
