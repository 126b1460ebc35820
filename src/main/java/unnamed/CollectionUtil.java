/*
 * Adds nothing to Lists. The protected constructor allows only subclasses and static access.
 */
package unnamed;

/**
 * Another name of the Lists helpers.
 */
public class CollectionUtil extends Lists {
    protected CollectionUtil() {
    }
}
