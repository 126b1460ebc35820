/*
 * Adds nothing to Lists. The protected constructor allows only subclasses and static access.
 */
package unnamed;

/**
 * Another name for the Lists holder.
 */
public class CollectionsUtil extends Lists {
    protected CollectionsUtil() {
    }
}
