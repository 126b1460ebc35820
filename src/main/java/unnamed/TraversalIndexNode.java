/*
 * Adds a traversal index to its node's semantics; the node is always active and never merges
 * descendants.
 */
package unnamed;

/**
 * A modifier node that places its layout node in the accessibility traversal order of its
 * siblings: a is its traversal index, lower first.
 */
public final class TraversalIndexNode extends FocusNode implements SemanticsModifier {
    /**
     * Public and mutable; applySemantics reads whatever value it holds at the time of each call.
     */
    public float a;

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isMergingDescendants() {
        return false;
    }

    @Override
    public void applySemantics(SemanticsConfig config) {
        m02.g(config, this.a);
    }
}
