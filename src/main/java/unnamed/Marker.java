package unnamed;

/**
 * Marker type of sentinel values.
 */
public interface Marker {
}
