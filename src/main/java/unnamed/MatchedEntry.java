/*
 * Adds no state of its own; its type alone marks the wrapped node as a match.
 */
package unnamed;

/**
 * A node entry that matched the lookup it came from; the others are dropped.
 */
public final class MatchedEntry extends NodeEntry {
    public MatchedEntry(SemanticsItem node) {
        super(node);
    }
}
