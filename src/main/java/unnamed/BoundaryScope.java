/*
 * Holds one offset fixed at construction and compares by identity.
 */
package unnamed;

/** A boundary at a text offset; KindComparator kind 2 orders boundaries by offset. */
public final class BoundaryScope {
    public final int offset;

    public BoundaryScope(int offset) {
        this.offset = offset;
    }
}
