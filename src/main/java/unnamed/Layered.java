/*
 * Declares two calls: one receiving a packed offset, one resetting state.
 */
package unnamed;

/**
 * A node that is told where its layer was placed (packed offset) and is cleared when the gesture
 * it takes part in ends.
 */
public interface Layered {
    void setOffset(long offset);

    void clear();
}
