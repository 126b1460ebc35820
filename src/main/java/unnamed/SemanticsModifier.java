package unnamed;

/**
 * A modifier node that adds semantics (accessibility properties) to its layout node.
 */
public interface SemanticsModifier {
    /** Whether the node currently contributes its properties. */
    boolean isActive();

    /** Whether the node merges the semantics of its descendants into its own. */
    boolean isMergingDescendants();

    /** Adds this node's semantics to config. */
    void applySemantics(SemanticsConfig config);
}
