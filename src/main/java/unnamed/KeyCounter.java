/*
 * An int-valued hash map over any keys, null included, kept in two parallel arrays whose length
 * this class always makes a power of two. put and findIndex both start at the key's mixed hash
 * masked to the table and step one slot at a time. The load never passes 7/8, so every probe meets
 * an empty slot and stops. There is no removal, only clear, so probe runs never break.
 */
package unnamed;

import java.util.Arrays;

/**
 * A map from keys (null allowed) to ints, open-addressed with linear probing: findIndex gives the
 * slot of a key, whose value is values[slot].
 */
public final class KeyCounter {
    /**
     * Stands in for a null key, since null in keys marks an empty slot.
     */
    private static final Object NULL_KEY = new Object();

    public Object[] keys;
    public int[] values;
    public int size;

    public KeyCounter() {
        this(6);
    }

    /** Room for at least capacity keys before the table grows. */
    public KeyCounter(int capacity) {
        int slots = 8;
        // Doubles from 8 until 7/8 of the slots covers capacity: 6 gives 8 slots (7 usable), 10
        // gives 16 (14 usable).
        while (slots * 7 / 8 < capacity) {
            slots <<= 1;
        }
        this.keys = new Object[slots];
        this.values = new int[slots];
    }

    /** The slot holding key, or -1 when the map has no such key. */
    public int findIndex(Object key) {
        Object stored = key == null ? NULL_KEY : key;
        int mask = keys.length - 1;
        int slot = hash(stored) & mask;
        while (keys[slot] != null) {
            if (keys[slot].equals(stored)) {
                return slot;
            }
            slot = (slot + 1) & mask;
        }
        return -1;
    }

    /** Sets the value of key, adding key when it is absent. */
    public void put(int value, Object key) {
        int index = findIndex(key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        // Grows before an insert that would fill more than 7/8: with 8 slots, size 6 still inserts
        // (56 is not over 56), while size 7 first grows to 16.
        if ((size + 1) * 8 > keys.length * 7) {
            grow();
        }
        insert(key == null ? NULL_KEY : key, value);
    }

    public void clear() {
        Arrays.fill(keys, null);
        Arrays.fill(values, 0);
        size = 0;
    }

    private void insert(Object stored, int value) {
        int mask = keys.length - 1;
        int slot = hash(stored) & mask;
        while (keys[slot] != null) {
            slot = (slot + 1) & mask;
        }
        keys[slot] = stored;
        values[slot] = value;
        size++;
    }

    private void grow() {
        Object[] oldKeys = keys;
        int[] oldValues = values;
        keys = new Object[oldKeys.length * 2];
        values = new int[oldKeys.length * 2];
        // insert counts size back up, one for each key copied over.
        size = 0;
        for (int i = 0; i < oldKeys.length; i++) {
            if (oldKeys[i] != null) {
                insert(oldKeys[i], oldValues[i]);
            }
        }
    }

    private static int hash(Object key) {
        // Folding the high half into the low one lets the mask, which keeps only low bits, still
        // tell apart keys that differ only in high bits.
        int h = key.hashCode() * 0xCC9E2D51;
        return h ^ (h >>> 16);
    }
}
