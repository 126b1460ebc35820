/*
 * Produces a sequence lazily: hasNext and next compute at most one value ahead, and nextState
 * records where the walk has got to.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a PairIterable: the first value comes from its keys provider, each next one from its
 * values function applied to the one before, and the walk ends at the first null.
 */
public final class PairIterator implements Iterator {
    public final PairIterable source;
    public Object nextItem;
    /** -2 before the first value, -1 when the next value is not computed yet, 0 at the end, 1 when nextItem is ready. */
    public int nextState = -2;

    public PairIterator(PairIterable source) {
        this.source = source;
    }

    private void calcNext() {
        // The first call reads the keys provider, and each later call gives the previous item to
        // values, e.g. a start node and a step to its parent yield the node, its parent and so on,
        // until a step returns null.
        Object item = nextState == -2 ? source.keys.getValue() : source.values.invoke(nextItem);
        nextItem = item;
        nextState = item == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        if (nextState < 0) {
            calcNext();
        }
        return nextState == 1;
    }

    @Override
    public final Object next() {
        if (nextState < 0) {
            calcNext();
        }
        // Once a null has ended the walk, next throws NoSuchElementException on every further
        // call.
        if (nextState == 0) {
            throw new NoSuchElementException();
        }
        Object result = nextItem;
        // Setting -1 makes the next call compute from the item just returned, so that item is not
        // returned twice.
        nextState = -1;
        return result;
    }
}
