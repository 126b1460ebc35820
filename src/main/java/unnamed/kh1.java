package unnamed;

/**
 * A painter: something the image loader hands to the UI to draw in place of, or as, the image.
 */
public abstract class kh1 {
    /** The size the painter draws at when nothing scales it, in px: two floats, width high. */
    public abstract long getIntrinsicSize();

    /** Draws at the scope's origin, stretched to size (two floats, width high), with alpha from 0 to 1. */
    public abstract void draw(DrawScope scope, long size, float alpha);
}
