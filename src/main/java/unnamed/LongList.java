/*
 * Growable list of primitive longs: elements is the backing array and size counts how many leading
 * slots are in use, so slots past size are ignored by equals, hashCode and toString. add grows the
 * array by half when it is full.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {

    public long[] elements;
    public int size;

    public LongList(int capacity) {
        // Capacity 0 shares LongArrays.EMPTY instead of allocating; the first add replaces it.
        this.elements = capacity == 0 ? LongArrays.EMPTY : new long[capacity];
    }

    public final void add(long value) {
        int required = size + 1;
        long[] array = this.elements;
        if (array.length < required) {
            // The new length is the larger of size + 1 and 1.5 times the old length: a full
            // 16-slot array grows to 24, while an empty one goes 0, 1, 2, 3 because the 1.5 factor
            // rounds down.
            long[] grown = Arrays.copyOf(array, Math.max(required, (array.length * 3) / 2));
            this.elements = grown;
            array = grown;
        }
        int index = this.size;
        array[index] = value;
        this.size = index + 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LongList) {
            LongList other = (LongList) obj;
            int otherSize = other.size;
            int ownSize = this.size;
            // Lists of different sizes are unequal; equal sizes compare element by element up to
            // size, ignoring spare capacity.
            if (otherSize == ownSize) {
                long[] ownElements = this.elements;
                long[] otherElements = other.elements;
                IntRange range = NumberUtils.until(0, ownSize);
                int index = range.first;
                int last = range.last;
                // An empty range (first above last) leaves nothing to compare, so the lists count
                // as equal.
                if (index > last) {
                    return true;
                }
                while (ownElements[index] == otherElements[index]) {
                    if (index == last) {
                        return true;
                    }
                    index++;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long[] array = this.elements;
        int count = this.size;
        int hash = 0;
        for (int index = 0; index < count; index++) {
            // Sums each element's hash times 31, so order does not matter: [1, 2] and [2, 1] both
            // give (1 + 2) * 31 = 93.
            hash += Long.hashCode(array[index]) * 31;
        }
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        long[] array = this.elements;
        int count = this.size;
        int index = 0;
        while (true) {
            if (index >= count) {
                sb.append((CharSequence) "]");
                break;
            }
            long value = array[index];
            if (index == -1) {
                sb.append((CharSequence) "...");
                break;
            }
            if (index != 0) {
                sb.append((CharSequence) ", ");
            }
            sb.append(value);
            index++;
        }
        return sb.toString();
    }

    public LongList() {
        this(16);
    }
}
