/*
 * Wraps a sequence so that it can be iterated once. The first iterator() call takes the source out
 * of the AtomicReference, and every later call finds null and throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A sequence that may be walked only once; a second iterator() throws.
 */
public final class OnceSequence implements IterableSource {
    private final AtomicReference source;

    public OnceSequence(IterableSource source) {
        this.source = new AtomicReference(source);
    }

    @Override
    public Iterator iterator() {
        // getAndSet is atomic, so even with two threads racing, only one receives the source. The
        // reference is also dropped afterwards.
        IterableSource sequence = (IterableSource) source.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
