/*
 * Holds one global state flow whose value starts as an empty map with both ends set to
 * END_OF_CHAIN; the private constructor keeps the holder from being instantiated.
 */
package unnamed;

/**
 * The shared ordered map of registered keys, swapped as a whole (PersistentState) by
 * compare-and-set.
 */
public final class PersistentMapHolder {
    public static final MutableStateFlow state = new MutableStateFlow(
            new PersistentState(ComposeKeys.END_OF_CHAIN, ComposeKeys.END_OF_CHAIN, OrderedPersistentMap.EMPTY));

    private PersistentMapHolder() {
    }
}
