/*
 * Holds the size tracker for the strongly held part of a memory cache, created with the holder.
 */
package unnamed;

/** The strongly held part of a memory cache: its images and the bytes they take (tracker). */
public final class StrongCache {
    public final SizeTracker tracker = new SizeTracker();
}
