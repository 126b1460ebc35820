/*
 * A cursor index moves over the array: next reads and then advances, previous steps back and then
 * reads, so index always sits between two elements. Going forward, only slots below size are
 * reachable. The array is only read, and every mutator throws UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Read-only list iterator over the first size slots of an array, starting before index.
 */
public final class ElementIterator implements ListIterator, KotlinIterMarker {
    public final Object[] elements;
    public final int size;
    public int index;

    public ElementIterator(Object[] elements, int index, int size) {
        this.elements = elements;
        this.index = index;
        this.size = size;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment: with index 2, next returns elements[2] and leaves index at 3.
        return this.elements[this.index++];
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement: with index 3, previous returns elements[2] and leaves index at 2, so
        // alternating next and previous returns the same element.
        return this.elements[--this.index];
    }

    @Override
    public final int previousIndex() {
        // This is -1 before the first element, as ListIterator requires.
        return this.index - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
