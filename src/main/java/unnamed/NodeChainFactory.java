/*
 * Builds a NodeChain for a layout node from one chosen semantics modifier and the node's semantics
 * config.
 */
package unnamed;

/**
 * Makes the semantics node of a layout node.
 */
public final class NodeChainFactory {
    private NodeChainFactory() {
    }

    /**
     * The semantics node of layoutNode: its outermost semantics modifier node, preferring one that
     * merges its descendants, with the semantics all its modifier nodes set.
     */
    public static NodeChain create(LayoutNode layoutNode, boolean mergingEnabled) {
        FocusNode outer = null;
        // Walks from head along child links. The first merging node ends the walk; otherwise the
        // first semantics node seen is kept. Example: plain A then merging B gives B; plain A then
        // plain C gives A.
        for (FocusNode node = layoutNode.head; node != null; node = node.child) {
            if (node instanceof SemanticsModifier) {
                if (((SemanticsModifier) node).isMergingDescendants()) {
                    outer = node;
                    break;
                }
                if (outer == null) {
                    outer = node;
                }
            }
        }
        SemanticsConfig config = layoutNode.getConfig();
        // A layout node without a config gets a fresh empty one, so the chain built here never
        // holds a null config.
        return new NodeChain(outer, mergingEnabled, layoutNode, config != null ? config : new SemanticsConfig());
    }
}
