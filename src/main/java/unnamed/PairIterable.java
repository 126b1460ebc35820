/*
 * An iterable over a ValueProvider and an ActionCallback2; each iterator() call creates a new
 * PairIterator that reads both fields from this object.
 */
package unnamed;

import java.util.Iterator;

public final class PairIterable implements IterableSource {
    public final ValueProvider keys;
    public final ActionCallback2 values;

    public PairIterable(ValueProvider keys, ActionCallback2 values) {
        this.keys = keys;
        this.values = values;
    }

    @Override
    public final Iterator iterator() {
        return new PairIterator(this);
    }
}
