/*
 * Holds the SourceHolder it was made from, fixed at construction.
 */
package unnamed;

/**
 * The result derived from a SourceHolder, remade whenever the derived state recomputes.
 */
public final class SourceResult {
    public final SourceHolder source;

    public SourceResult(SourceHolder source) {
        this.source = source;
    }
}
