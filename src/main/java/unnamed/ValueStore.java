/*
 * Keys and values live in parallel arrays indexed by slot, with one control byte per slot packed
 * into metadata. Lookups probe linearly modulo capacity and compare the stored 7 hash bits before
 * calling EqualsUtil.g on the keys. Inserts go through findInsertIndex, which may rebuild the
 * table into a new ValueStore and take over its arrays, so a slot index taken before an insert is
 * not valid after it. Removal leaves a DELETED marker that probes walk past, and used keeps
 * counting it until the next rebuild or clear.
 */
package unnamed;

import java.util.Arrays;

/**
 * Open-addressed map from keys to values, laid out as in DependencySet: byte i of metadata (8 a
 * word) is the low 7 bits of the key's hash when slot i is full, 0x80 when it is empty and 0xfe
 * when its entry was removed; each word but the last spare one covers 8 slots, the last covered
 * word 7. A lookup probes slot after slot from the key's hash up to the first empty one.
 */
public final class ValueStore {
    static final long EMPTY_GROUP = 0x8080808080808080L;
    /**
     * Full slots hold 0 to 0x7f, so a full slot always reads below EMPTY and a DELETED one above
     * it; only EMPTY ends a probe.
     */
    static final int EMPTY = 0x80;
    static final int DELETED = 0xfe;
    public Object[] keys;
    public Object[] values;
    public long[] metadata;
    public int size;
    int capacity;
    /** Slots full or removed: both lengthen the probes. */
    int used;

    public ValueStore() {
        this(1);
    }

    ValueStore(int groups) {
        // A table of g groups has g * 8 - 1 slots: 1 group gives 7, 2 groups give 15.
        this.capacity = groups * 8 - 1;
        this.keys = new Object[capacity];
        this.values = new Object[capacity];
        this.metadata = new long[groups + 1];
        Arrays.fill(this.metadata, EMPTY_GROUP);
    }

    int control(int index) {
        // Slot i is byte i & 7 of word i >> 3, counted from the low byte, so slot 10 is bits 16 to
        // 23 of word 1.
        return (int) (metadata[index >> 3] >>> ((index & 7) << 3)) & 0xff;
    }

    void setControl(int index, int control) {
        int shift = (index & 7) << 3;
        // Clears the slot's byte, then ORs in the new value; control must fit in 0 to 0xff, since
        // a wider value would spill into the neighbouring slots.
        metadata[index >> 3] = metadata[index >> 3] & ~(0xffL << shift) | ((long) control << shift);
    }

    static int hash(Object key) {
        return key == null ? 0 : key.hashCode();
    }

    /** The slot of key, or -1 when it has none. */
    int find(Object key) {
        int hash = hash(key);
        // Clearing the sign bit keeps the start index non-negative: hash -1 starts at 0x7fffffff %
        // 7 = 1.
        int index = (hash & 0x7fffffff) % capacity;
        while (true) {
            int control = control(index);
            // An EMPTY slot always remains, because findInsertIndex rebuilds before used can pass
            // 7/8 of capacity, so this loop ends.
            if (control == EMPTY) {
                return -1;
            }
            // Keys whose hashes share the low 7 bits, such as 5 and 133, both pass the byte test
            // and are told apart by EqualsUtil.g.
            if (control == (hash & 0x7f) && EqualsUtil.g(keys[index], key)) {
                return index;
            }
            index = (index + 1) % capacity;
        }
    }

    /**
     * The slot of key; when it has none, takes a slot for it, counts it in size and gives the
     * inverse (~) of the slot, whose key and value the caller then writes.
     */
    public int findInsertIndex(Object key) {
        int found = find(key);
        if (found >= 0) {
            return found;
        }
        // Rebuilds when one more used slot would pass 7/8 of capacity. A 7-slot table takes a 6th
        // used slot, since (5 + 1) * 8 = 48 is not above 49, but rebuilds before a 7th, since (6 +
        // 1) * 8 = 56 is.
        if ((used + 1) * 8 > capacity * 7) {
            // The group count doubles only when live entries plus one pass half the capacity.
            // Otherwise the table is rebuilt at the same size, which only drops DELETED markers.
            // With 7 slots and 6 live, (6 + 1) * 8 = 56 > 28, so it grows to 2 groups and 15
            // slots.
            int groups = (metadata.length - 1) * ((size + 1) * 8 > capacity * 4 ? 2 : 1);
            ValueStore grown = new ValueStore(groups);
            for (int i = 0; i < capacity; i++) {
                // Copies only full slots, which is what drops removed entries.
                if (control(i) < EMPTY) {
                    grown.set(keys[i], values[i]);
                }
            }
            keys = grown.keys;
            values = grown.values;
            metadata = grown.metadata;
            capacity = grown.capacity;
            // used becomes the live count, since the rebuilt table has no DELETED slots; size
            // already equals that count and is kept.
            used = grown.used;
        }
        int hash = hash(key);
        int index = (hash & 0x7fffffff) % capacity;
        // Stops at the first EMPTY or DELETED slot, so a removed slot on the key's path is reused;
        // find above has shown the key is not present further on.
        while (control(index) < EMPTY) {
            index = (index + 1) % capacity;
        }
        // Only taking an EMPTY slot raises used; a reused DELETED slot was already counted.
        if (control(index) == EMPTY) {
            used++;
        }
        setControl(index, hash & 0x7f);
        size++;
        // ~index is negative for every slot, including slot 0 (~0 = -1), which is how set tells a
        // new slot from a found one.
        return ~index;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /** Removes every entry, keeping the table's size. */
    public void clear() {
        // The array lengths stay, so a grown table keeps its capacity after clear.
        Arrays.fill(keys, null);
        Arrays.fill(values, null);
        Arrays.fill(metadata, EMPTY_GROUP);
        size = 0;
        used = 0;
    }

    public Object get(Object key) {
        int index = find(key);
        return index >= 0 ? values[index] : null;
    }

    /** Sets the value of key, as put does. */
    public void m(Object key, Object value) {
        set(key, value);
    }

    /** Sets the value of key; gives the value it replaces, or null. */
    public Object put(Object key, Object value) {
        return set(key, value);
    }

    Object set(Object key, Object value) {
        int index = findInsertIndex(key);
        if (index < 0) {
            index = ~index;
            keys[index] = key;
            values[index] = value;
            return null;
        }
        Object old = values[index];
        values[index] = value;
        return old;
    }

    /** Removes key; gives its value, or null when it had none. */
    public Object remove(Object key) {
        int index = find(key);
        return index >= 0 ? removeValueAt(index) : null;
    }

    /** Empties the full slot index; gives the value it held. */
    public Object removeValueAt(int index) {
        Object old = values[index];
        // DELETED rather than EMPTY keeps later keys on the same probe path findable, and used is
        // not lowered, so the slot still counts toward the next rebuild.
        setControl(index, DELETED);
        keys[index] = null;
        values[index] = null;
        size--;
        return old;
    }
}
