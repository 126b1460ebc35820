/*
 * All three fields are final, so a state never changes after it is built; a changed map means a
 * new PersistentState object, which is what the compare-and-set on the holder swaps.
 */
package unnamed;

/**
 * One state of an ordered persistent map: its first and last keys in insertion order
 * (ComposeKeys.END_OF_CHAIN when empty) and its entries.
 */
public final class PersistentState {
    public final Object firstKey;
    public final Object lastKey;
    public final OrderedPersistentMap map;

    public PersistentState(Object firstKey, Object lastKey, OrderedPersistentMap map) {
        this.firstKey = firstKey;
        this.lastKey = lastKey;
        this.map = map;
    }
}
