/*
 * Mutable holder of one slot position, which is changed in place through its public location
 * field.
 */
package unnamed;

/**
 * A marked position in a list of slots. location counts from the start, or from the end when it
 * is negative, so that it stays valid as slots are inserted or removed before the gap.
 */
public final class IndexedEntry {
    public int location;

    public IndexedEntry(int location) {
        this.location = location;
    }
}
