/*
 * Iterates over the array it was given, which it neither copies nor changes.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the elements of an array in order; it cannot remove them. */
public final class ArrayIterator implements Iterator, KotlinIterMarker {
    public final Object[] array;
    public int index;

    public ArrayIterator(Object[] array) {
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public final Object next() {
        if (this.index >= this.array.length) {
            // Past the end it throws NoSuchElementException naming the index, instead of an array
            // index error.
            throw new NoSuchElementException(String.valueOf(this.index));
        }
        return this.array[this.index++];
    }
}
