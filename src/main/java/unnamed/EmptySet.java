/*
 * A zero-size AbstractSet whose iterator yields nothing; AbstractSet's add throws, so the set
 * never gains elements.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * The shared immutable empty set.
 */
public final class EmptySet extends AbstractSet implements Serializable {
    public static final EmptySet INSTANCE = new EmptySet();

    private EmptySet() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }

    /**
     * Deserialising returns INSTANCE, so there is only one EmptySet.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
