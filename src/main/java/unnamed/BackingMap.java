/*
 * Mutable array store for a map under construction, with modCount for change tracking and readOnly
 * to lock it.
 */
package unnamed;

/**
 * Array storage of a map being built: keys and values in parallel slots, a count of structural
 * changes for the entries handed out, and a read-only flag once the map is built.
 */
public final class BackingMap {
    public Object[] keys;
    public Object[] values;
    /**
     * Counts structural changes, so the entries handed out can detect changes after they were
     * created.
     */
    public int modCount;
    public boolean readOnly;

    public BackingMap(Object[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }

    /** Throws UnsupportedOperationException once the map is read-only. */
    public final void checkIsMutable() {
        // After readOnly is set, every mutating caller gets UnsupportedOperationException.
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
