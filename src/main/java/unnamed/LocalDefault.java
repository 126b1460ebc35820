/*
 * Holds only the name and the required flag. getValue checks the flag on every call, so a required
 * local throws on every read, not just once.
 */
package unnamed;

/**
 * The default of a composition local named name: null, or, for a local that must be provided,
 * an IllegalStateException saying it is not present.
 */
public final class LocalDefault implements ValueProvider {
    public final String name;
    public final boolean required;

    public LocalDefault(String name, boolean required) {
        this.name = name;
        this.required = required;
    }

    @Override
    public Object getValue() {
        if (required) {
            throw new IllegalStateException("CompositionLocal " + name + " not present");
        }
        return null;
    }
}
