/*
 * Runs one of two actions chosen by a type byte each time its value is read. Type 0 clears a
 * mutable state to null and returns Unit; any other type groups the items of a list holder by key
 * into a multi-value map, collecting entries that share a key into a value list while keeping them
 * in list order.
 */
package unnamed;

import java.util.ArrayList;

public final class DispatchAction3 implements ValueProvider {
    public final Object button;
    public final byte type;

    public DispatchAction3(Object button, byte type) {
        this.type = type;
        this.button = button;
    }

    @Override
    public final Object getValue() {
        byte mode = this.type;
        Object button = this.button;
        switch (mode) {
            case 0: {
                MutableState state = (MutableState) button;
                state.setValue(null);
                return Unit.INSTANCE;
            }
            default: {
                ListHolder holder = (ListHolder) button;
                ArrayList entries = holder.items;
                int initialCapacity = entries.size();
                ValueStore map = new ValueStore();
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    KeyedValue entry = (KeyedValue) entries.get(i);
                    Object key = entry;
                    Object name = entry.key;
                    int hash = entry.hash;
                    // An entry with a null key is grouped by its hash alone; otherwise by hash
                    // plus key, so entries with equal hashes but different keys stay apart.
                    Object lookupKey = hash;
                    if (name != null) {
                        HashedKey hashedKey = new HashedKey(hash, entry.key);
                        lookupKey = hashedKey;
                    }
                    int slot = map.findInsertIndex(lookupKey);
                    // findInsertIndex returns a negative value when the key is absent, and its
                    // bitwise complement is the slot where the new key belongs.
                    boolean empty = slot < 0;
                    Object current = empty ? null : map.values[slot];
                    // The first entry for a key is stored as itself; a second turns it into a
                    // value list of both, and later ones are added to that list, e.g. three
                    // entries with hash 5 and no key end up as one list of three.
                    if (current != null) {
                        if (current instanceof ValueList) {
                            ValueList existing = (ValueList) current;
                            existing.add(key);
                            key = existing;
                        } else {
                            Object[] items = AppUiUtils.emptyObjectArray;
                            ValueList combined = new ValueList(2);
                            combined.add(current);
                            combined.add(key);
                            key = combined;
                        }
                    }
                    if (empty) {
                        int insertionIndex = ~slot;
                        map.keys[insertionIndex] = lookupKey;
                        map.values[insertionIndex] = key;
                    } else {
                        map.values[slot] = key;
                    }
                }
                MultiValueMap result = new MultiValueMap(map);
                return result;
            }
        }
    }
}
