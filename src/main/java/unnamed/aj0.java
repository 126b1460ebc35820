package unnamed;

/**
 * Marker of function objects: every function interface and function reference is one.
 */
public interface aj0 {
}
