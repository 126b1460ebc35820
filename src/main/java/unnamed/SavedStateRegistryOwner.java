package unnamed;

/**
 * Marker of objects that own a saved-state registry; the activity tags itself with it on the
 * decor view, and views look it up through ViewTreeOwnerLookup.
 */
public interface SavedStateRegistryOwner {
}
