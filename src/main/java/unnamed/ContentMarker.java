/*
 * Declares an interface with no members of its own that extends ComposableOwner2, for use as a
 * type marker.
 */
package unnamed;

public interface ContentMarker extends ComposableOwner2 { }
