/*
 * Maps size() to the subclass's getSize(), so AbstractCollection methods built on size, such as
 * isEmpty and toArray, use it.
 */
package unnamed;

import java.util.AbstractCollection;

/**
 * A read-only collection: subclasses give getSize and iterator (and contains when they can answer
 * it faster than a walk); changing methods throw, as in AbstractCollection.
 */
public abstract class AbstractCollectionBase extends AbstractCollection implements KotlinIterMarker {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
