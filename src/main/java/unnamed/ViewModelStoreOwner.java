package unnamed;

/**
 * Marker of objects that keep the view models of a screen; the activity tags itself with it on
 * the decor view, and views look it up through ViewTreeViewModelStoreLookup.
 */
public interface ViewModelStoreOwner {
}
