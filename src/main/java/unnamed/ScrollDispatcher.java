/*
 * A one-method interface, so a lambda can implement it; the returned value uses the same packing
 * as delta.
 */
package unnamed;

/**
 * Takes a scroll of delta (an offset packed as x high, y low) from source (1 a user's drag) and
 * returns the part it consumed.
 */
public interface ScrollDispatcher {
    long dispatchScroll(int source, long delta);
}
