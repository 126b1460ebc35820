/*
 * Holds a key's two neighbours as plain final references; nothing here checks or updates them, so
 * a changed link needs a new LinkedEntry.
 */
package unnamed;

/**
 * The links of one key of an ordered persistent map: the keys before and after it in insertion
 * order, ComposeKeys.END_OF_CHAIN at either end.
 */
public final class LinkedEntry {
    public final Object previous;
    public final Object next;

    public LinkedEntry(Object previous, Object next) {
        this.previous = previous;
        this.next = next;
    }
}
