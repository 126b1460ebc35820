/*
 * Holds only the default value. Keys are told apart by identity, since equals is not overridden.
 */
package unnamed;

/** The key of one extra option of an image request, with the value it has when the request sets none. */
public final class ExtraKey {
    public final Object defaultValue;

    public ExtraKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
