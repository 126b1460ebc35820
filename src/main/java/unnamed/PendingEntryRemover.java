/*
 * Provider that, when removeOnFinish is set, removes the entry for key from the SavedStateStore
 * held in the repository's primary field. The removal is done while holding that store's lock. The
 * provider returns Unit in both cases.
 */
package unnamed;

public final class PendingEntryRemover implements ValueProvider {
    public final boolean removeOnFinish;
    public final AuthRepository store;
    public final String key;

    public PendingEntryRemover(boolean z, AuthRepository store, String str) {
        this.removeOnFinish = z;
        this.store = store;
        this.key = str;
    }

    @Override
    public final Object getValue() {
        boolean z = this.removeOnFinish;
        AuthRepository store = this.store;
        String str = this.key;
        if (z) {
            SavedStateStore registry = (SavedStateStore) store.primary;
            synchronized (registry.lock) {
                SavedStateProvider removed = (SavedStateProvider) registry.providers.remove(str);
            }
        }
        return Unit.a;
    }
}
