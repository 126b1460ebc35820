package unnamed;

/**
 * Marker of objects that own a lifecycle and are passed to its observers as the event source.
 */
public interface LifecycleHost {
}
