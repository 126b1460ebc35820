package unnamed;

/**
 * Marker of objects that adapt a function object to an interface of one method.
 */
public interface WrapperMarker {
}
