/*
 * Helpers for a store that keeps either a single value or a ValueList under each key.
 * removeFirstValue pops a value from the null key and turns a list back into a bare value when one
 * element remains. flattenValues walks the store's slot arrays and gathers every value into one
 * list. An instance only wraps a store and hands equality, hashing and printing to it.
 */
package unnamed;

public final class MultiValueMap {

    public final ValueStore map;

    public MultiValueMap(ValueStore store) {
        this.map = store;
    }

    public static final Object removeFirstValue(ValueStore store) {
        // This method reads and changes the null key only.
        Object value = store.get(null);
        if (value == null) {
            return null;
        }
        if (value instanceof ValueList) {
            ValueList list = (ValueList) value;
            if (!list.isEmpty()) {
                // The element taken is the last one in the list. Example: [a, b] returns b and
                // leaves a stored directly under the key, not in a one-element list.
                int lastIndex = list.size - 1;
                Object last = list.get(lastIndex);
                list.removeAt(lastIndex);
                // Throws a NullPointerException if the removed element is null.
                last.getClass();
                if (list.isEmpty()) {
                    store.remove(null);
                }
                if (list.size == 1) {
                    store.put(null, list.first());
                }
                return last;
            }
            // An empty stored list goes to throwNoSuchElement instead of producing a value.
            ExceptionHelper.throwNoSuchElement("List is empty.");
            return null;
        }
        // A bare value is removed outright and returned.
        store.remove(null);
        return value;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof MultiValueMap)) {
            return false;
        }
        return this.map.equals(((MultiValueMap) obj).map);
    }

    public final int hashCode() {
        return this.map.hashCode();
    }

    public final String toString() {
        return "MultiValueMap(map=" + this.map + ")";
    }

    public static final ValueList flattenValues(ValueStore store) {
        if (store.isEmpty()) {
            // An empty store returns the shared empty list instead of a new one.
            return EmptyCollections.EMPTY_LIST;
        }
        ValueList list = new ValueList();
        Object[] values = store.values;
        long[] metadata = store.metadata;
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            // Each metadata word holds eight control bytes; a byte below 0x80 marks a filled slot
            while (true) {
                long j = metadata[i];
                // Words that the mask test shows to hold no filled slot are skipped whole.
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Every word except the last scans 8 slots. When i equals length, the shifted
                    // sign bit is 1, so only 7 slots are scanned and the loop then stops. Example:
                    // 3 metadata words give length 1, so word 0 scans 8 slots and word 1 scans 7.
                    int slots = 8 - ((~(i - length)) >>> 31);
                    for (int k = 0; k < slots; k++) {
                        if ((255 & j) < 128) {
                            // The slot index is the word number times eight plus the byte
                            // position; j shifts right by 8 to bring down the next control byte.
                            Object obj = values[(i << 3) + k];
                            // Lists are spread into the result, so a key holding [a, b] and a key
                            // holding c give a, b, c in slot order.
                            if (obj instanceof ValueList) {
                                list.addAll((ValueList) obj);
                            } else {
                                obj.getClass();
                                list.add(obj);
                            }
                        }
                        j >>= 8;
                    }
                    if (slots != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        return list;
    }
}
