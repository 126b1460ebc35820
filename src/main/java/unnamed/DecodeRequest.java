/*
 * A mutable flag that an animated-image decode sets while it runs.
 */
package unnamed;

/**
 * What one animated-image decode found out on the way: whether the image was decoded at a smaller
 * size than its own.
 */
public final class DecodeRequest {
    public boolean sampled;
}
