/*
 * Keeps slots in an atomic array that grows when a write goes past its end; reads past the end
 * return null instead of failing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableSlotArray {
    private volatile AtomicReferenceArray<Object> array;
    public GrowableSlotArray(int initialArrayLength) { this.array = new AtomicReferenceArray<>(initialArrayLength); }
    public final int size() { return this.array.length(); }
    public final Object getSlot(int i) { AtomicReferenceArray<Object> array = this.array; if (i < array.length()) return array.get(i); else return null; }
    /**
     * Growth doubles the length, or uses i + 1 if that is larger, copies the old slots and then
     * swaps in the new array. Example: length 4 and i = 9 gives length 10.
     */
    public final void setSlot(int i, Slot e) { AtomicReferenceArray<Object> array = this.array; int length = array.length(); if (i < length) { array.set(i, e); } else { int newArrayLength = length * 2; if (newArrayLength < i + 1) newArrayLength = i + 1; AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(newArrayLength); for (int j = 0; j < length; j++) newArray.set(j, array.get(j)); newArray.set(i, e); this.array = newArray; } }
}
