/*
 * Associates each view-model store owner with exactly one store of saved-state providers.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The saved-state handles of one view-model store owner: providers maps each handle's key to the
 * SavedStateProvider that gives its state when the owner saves.
 */
public final class SavedStateHandlesStore {
    /**
     * A WeakHashMap holds owners as weak keys, so a store is dropped once its owner is no longer
     * reachable elsewhere.
     */
    private static final Map STORES = new WeakHashMap();
    /**
     * LinkedHashMap keeps providers in insertion order.
     */
    public final Map providers = new LinkedHashMap();

    /** The store of owner, made on first use and kept as long as owner is. */
    public static SavedStateHandlesStore of(ViewModelStoreOwner owner) {
        // The lock makes lookup and insert a single step, so two threads asking for the same owner
        // get the same store.
        synchronized (STORES) {
            SavedStateHandlesStore store = (SavedStateHandlesStore) STORES.get(owner);
            if (store == null) {
                store = new SavedStateHandlesStore();
                STORES.put(owner, store);
            }
            return store;
        }
    }
}
