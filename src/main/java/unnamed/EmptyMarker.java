/*
 * Identity is what matters: the composer's empty-slot checks compare against this one instance
 * with ==.
 */
package unnamed;

/**
 * The value the composer reads from a slot that holds nothing yet; its one instance is
 * SharedHolder.defaultStyle.
 */
public final class EmptyMarker {
    @Override
    public String toString() {
        return "Empty";
    }
}
