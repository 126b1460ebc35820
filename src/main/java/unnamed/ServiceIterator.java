/*
 * Exposes an iterator that already exists as an IterableSource, returning it unchanged on every
 * request.
 */
package unnamed;

import java.util.Iterator;

/**
 * A sequence over an iterator that is already open; kind 1 hands out that same iterator.
 */
public final class ServiceIterator implements IterableSource {
    public final Iterator source;
    public final byte kind;

    public ServiceIterator(Iterator source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        // Every call returns the same iterator. The sequence can be walked once; a second walk
        // continues where the first stopped.
        return source;
    }
}
