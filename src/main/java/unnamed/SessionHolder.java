/*
 * Keeps a value and the saver that converts it, and offers them to a SaveableStateRegistry.
 * register must run before the registry can ask for anything. Afterwards the registry calls
 * getValue under key whenever it saves, and receives the saver's form of the value held at that
 * moment.
 */
package unnamed;

/**
 * The remembered holder of a saveable value: while registered, registry asks it (as the provider
 * under key) for the value to save, which saver turns into its saved form.
 */
public final class SessionHolder implements ValueProvider {
    /**
     * Null means no registry, and then register does nothing.
     */
    public SaveableStateRegistry registry;
    public String key;
    public SessionKey saver;
    public Object value;
    public Object[] inputs;
    /**
     * The entry registerProvider returned. It stays null until register succeeds.
     */
    public SaveableEntry entry;

    public SessionHolder(SessionKey saver, SaveableStateRegistry registry, String key, Object value, Object[] inputs) {
        this.saver = saver;
        this.registry = registry;
        this.key = key;
        this.value = value;
        this.inputs = inputs;
    }

    /** Registers this holder with the registry under key; without a registry nothing is saved. */
    public final void register() {
        if (this.registry != null) {
            // Registers this holder itself as the provider, so the registry reaches getValue
            // directly.
            this.entry = this.registry.registerProvider(this.key, this);
        }
    }

    @Override
    public final Object getValue() {
        // Converts the current value at save time, so changes to value made after register are the
        // ones saved.
        return this.saver.save(this.value);
    }
}
