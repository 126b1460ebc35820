package unnamed;

/**
 * A painter: something the image loader hands to the UI to draw in place of, or as, the image.
 */
public abstract class kh1 {
}
