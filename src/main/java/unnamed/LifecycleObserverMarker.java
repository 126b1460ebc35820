package unnamed;

/**
 * Marker of lifecycle observers; their methods marked with LifecycleEventAnnotation are called
 * on the events the annotation names.
 */
public interface LifecycleObserverMarker {
}
