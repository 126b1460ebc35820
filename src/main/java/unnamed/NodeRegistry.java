/*
 * Wraps a layout node and fetches its measure policy on every call instead of caching it.
 */
package unnamed;

/**
 * The measure policy a layout node answers intrinsic size queries with.
 */
public final class NodeRegistry {
    public final LayoutNode node;

    public NodeRegistry(LayoutNode node) {
        this.node = node;
    }

    public ComposerState policy() {
        return node.requireMeasurePolicy();
    }
}
