/*
 * Declares the operations of an immutable indexed list, which subclasses implement by returning
 * copies. Only iteration is shared: iterator starts a list iterator at position 0, so a plain
 * for-each loop walks the whole list from front to back.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * An immutable list: every change returns a new list and leaves this one as it was.
 */
public abstract class PersistentList implements Iterable {

    public abstract PersistentList add(Object element);

    public abstract PersistentList add(int index, Object element);

    public abstract PersistentList addAll(Collection elements);

    public abstract PersistentList set(int index, Object element);

    public abstract PersistentList removeAt(int index);

    /** The list without the elements for which predicate returns true. */
    public abstract PersistentList filter(ActionCallback2 predicate);

    /** A mutable builder that starts with these elements and builds a new persistent list. */
    public abstract ListBuilder builder();

    public abstract Object get(int index);

    public abstract int size();

    public abstract int indexOf(Object element);

    public abstract int lastIndexOf(Object element);

    /**
     * index is the position of the element that the first call to next returns, following the
     * ListIterator contract.
     */
    public abstract ListIterator listIterator(int index);

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }
}
