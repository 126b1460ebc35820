/*
 * Holds one Comparable key to sort by; the constructor does not check it for null.
 */
package unnamed;

/**
 * An entry sorted by its key; a null key sorts first.
 */
public class SortEntry {
    public final Comparable key;

    public SortEntry(Comparable key) {
        this.key = key;
    }
}
