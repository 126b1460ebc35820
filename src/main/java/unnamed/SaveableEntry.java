/*
 * Handle returned on registering a value provider; it removes that provider from the registry's
 * list under its key.
 */
package unnamed;

import java.util.List;

/** A provider registered with a StateRegistry under key; unregister takes it out again. */
public final class SaveableEntry {
    public final StateRegistry registry;
    public final String key;
    public final ValueProvider valueProvider;

    public SaveableEntry(StateRegistry registry, String key, ValueProvider valueProvider) {
        this.registry = registry;
        this.key = key;
        this.valueProvider = valueProvider;
    }

    public void unregister() {
        List list = (List) this.registry.providers.get(this.key);
        // Removes only this provider, and drops the key once its list is empty, so no empty list
        // stays behind; a missing key or provider changes nothing.
        if (list != null && list.remove(this.valueProvider) && list.isEmpty()) {
            this.registry.providers.remove(this.key);
        }
    }
}
