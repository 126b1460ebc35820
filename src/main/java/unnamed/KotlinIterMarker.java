package unnamed;

/**
 * Marker of the collections, entries and iterators that Kotlin callers see as Kotlin collection
 * types.
 */
public interface KotlinIterMarker {
}
