/*
 * Keys live in a power-of-two table with linear probing, so a slot index is the hash masked. The
 * table doubles once it would be more than three quarters full, and no key is ever removed.
 */
package unnamed;

/**
 * An open-addressed map from objects to ints: key i of keys has value c[i]; a lookup probes slot
 * after slot from the key's hash up to the first empty one.
 */
public final class c91 {
    public Object[] keys = new Object[8];
    public int[] c = new int[8];
    public int size;

    private static int start(Object key, int mask) {
        // Multiplying and then folding the high half in spreads hash codes over the low bits that
        // the mask keeps; key must not be null, since its hashCode is called.
        int hash = key.hashCode() * 0x9E3779B9;
        return (hash ^ (hash >>> 16)) & mask;
    }

    /** The slot of key, or -1 when it is not in the map. */
    public int d(Object key) {
        int mask = keys.length - 1;
        for (int i = start(key, mask); keys[i] != null; i = (i + 1) & mask) {
            if (keys[i].equals(key)) {
                return i;
            }
        }
        return -1;
    }

    /** Sets key to value. */
    public void g(int value, Object key) {
        put(key, value, 0);
    }

    /** Sets key to value; gives the value it replaces, or absent when key had none. */
    public int put(Object key, int value, int absent) {
        int index = d(key);
        if (index >= 0) {
            int previous = c[index];
            c[index] = value;
            return previous;
        }
        // Example: with 8 slots and 6 keys, (6+1)*4 = 28 > 24, so the table grows to 16 before the
        // seventh key goes in.
        if ((size + 1) * 4 > keys.length * 3) {
            Object[] oldKeys = keys;
            int[] oldValues = c;
            keys = new Object[oldKeys.length * 2];
            c = new int[oldKeys.length * 2];
            // size is reset because put counts each reinserted key again.
            size = 0;
            for (int i = 0; i < oldKeys.length; i++) {
                if (oldKeys[i] != null) {
                    put(oldKeys[i], oldValues[i], 0);
                }
            }
        }
        int mask = keys.length - 1;
        int i = start(key, mask);
        while (keys[i] != null) {
            i = (i + 1) & mask;
        }
        keys[i] = key;
        c[i] = value;
        size++;
        return absent;
    }
}
