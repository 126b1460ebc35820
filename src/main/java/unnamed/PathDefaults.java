package unnamed;

/**
 * Another name of the VectorDefaults holder.
 */
public abstract class PathDefaults extends VectorDefaults {
}
