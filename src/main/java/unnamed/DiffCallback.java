/*
 * Decides whether two items match and receives dispatched change events.
 */
package unnamed;

public interface DiffCallback {
    boolean isSameItem(Object childAccessor, Object value);

    void dispatchEvent(TrackedKeySet diffEvent);
}
