/*
 * Gives a Map.Entry view over one index of a BackingMap's parallel keys and values arrays. Every
 * accessor first compares the map's modCount with the value captured at construction and throws
 * ConcurrentModificationException on any difference, so the entry becomes unusable once the map
 * changes. setValue writes through into the map and creates the values array on the first write.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapEntry implements Map.Entry, KotlinIterMarker {
    public final BackingMap map;
    public final int index;
    /**
     * Snapshot of the map's modCount taken when the entry is created.
     */
    public final int modCount;

    public MapEntry(BackingMap backingMap, int i) {
        this.map = backingMap;
        this.index = i;
        this.modCount = backingMap.modCount;
    }

    public final void checkModification() {
        if (this.map.modCount != this.modCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    /**
     * Equal to any Map.Entry with matching key and value. Reading through getKey and getValue
     * means a stale entry throws instead of comparing.
     */
    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        if (EqualsUtil.areEqual(entry.getKey(), getKey()) && EqualsUtil.areEqual(entry.getValue(), getValue())) {
            return true;
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        checkModification();
        return this.map.keys[this.index];
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        checkModification();
        Object[] values = this.map.values;
        return values[this.index];
    }

    /**
     * XOR of the key and value hash codes, with null counting as 0; key "a" with value null hashes
     * to "a".hashCode().
     */
    @Override // java.util.Map.Entry
    public final int hashCode() {
        Object key = getKey();
        int i = 0;
        int hashCode = key != null ? key.hashCode() : 0;
        Object value = getValue();
        if (value != null) {
            i = value.hashCode();
        }
        return hashCode ^ i;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        checkModification();
        BackingMap backingMap = this.map;
        // Fails before any write if the map is not mutable.
        backingMap.checkIsMutable();
        Object[] values = backingMap.values;
        // The values array is allocated lazily and sized to the keys array, so this entry's index
        // is in range.
        if (values == null) {
            int length = backingMap.keys.length;
            if (length < 0) {
                PreconditionUtils.require("capacity must be non-negative.");
                return null;
            }
            values = new Object[length];
            backingMap.values = values;
        }
        int i = this.index;
        Object obj2 = values[i];
        values[i] = obj;
        // Returns the value previously held at this index, which is null when the array was just
        // allocated.
        return obj2;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
