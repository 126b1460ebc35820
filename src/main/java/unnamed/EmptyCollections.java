/*
 * Static holder of shared empty instances; only subclasses or this package can create instances.
 */
package unnamed;

/**
 * Shared empty collections.
 */
public class EmptyCollections {
    /** The empty object list; nothing may be added to it. */
    public static final ValueList EMPTY_LIST = new ValueList();

    protected EmptyCollections() {
    }
}
