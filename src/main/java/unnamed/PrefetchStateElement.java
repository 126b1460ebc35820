/*
 * Modifier element that creates a PrefetchStateNode holding its state and, on attach, reassigns
 * the state of an existing node.
 */
package unnamed;

/**
 * Marks a lazy layout with its prefetch state, through a PrefetchStateNode, so the prefetch states
 * of a subtree can be gathered by traversal.
 */
public final class PrefetchStateElement extends BaseStateHolder {
    public final PrefetchState state;

    public PrefetchStateElement(PrefetchState state) {
        this.state = state;
    }

    @Override
    public FocusNode getNode() {
        PrefetchStateNode node = new PrefetchStateNode();
        node.state = state;
        return node;
    }

    @Override
    public void attach(FocusNode node) {
        ((PrefetchStateNode) node).state = state;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashCode both use the identity of the state, so only elements sharing the
        // same PrefetchState object are equal.
        return other instanceof PrefetchStateElement && ((PrefetchStateElement) other).state == state;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(state);
    }
}
