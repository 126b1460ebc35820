/*
 * Decides whether a semantics node is worth exposing, from its merging flag and whether it sets
 * any properties.
 */
package unnamed;

/**
 * Tests on semantics nodes.
 */
public final class NodeChecks {
    private NodeChecks() {
    }

    /**
     * Whether node matters to accessibility: it merges its descendants or sets any semantics
     * property.
     */
    public static boolean matches(NodeChain node) {
        return node.config.merging || !node.config.values.isEmpty();
    }
}
