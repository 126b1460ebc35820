/*
 * A singleton marker object, compared against INSTANCE by identity; toString names it for
 * debugging.
 */
package unnamed;

/**
 * Stands for a value that was not given, so that the reader falls back to its default.
 */
public final class DefaultValue {
    public static final DefaultValue INSTANCE = new DefaultValue();

    private DefaultValue() {
    }

    @Override
    public String toString() {
        return "DefaultValue";
    }
}
