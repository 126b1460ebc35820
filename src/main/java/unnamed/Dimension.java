package unnamed;

/**
 * One side of an image request's size: Pixels, or any other value for a side left undefined.
 */
public interface Dimension {
}
