/*
 * getNode makes a new VerticalScrollNode, and attach brings an existing node in line with this
 * element. equals compares state by identity along with both flags, and hashCode uses the state's
 * identity hash to match.
 */
package unnamed;

/**
 * Element of a modifier that scrolls its content with state, vertically or else horizontally; see
 * VerticalScrollNode.
 */
public final class VerticalScrollElement extends BaseStateHolder {
    public final VerticalScrollState state;
    public final boolean enabled;
    public final boolean vertical;

    public VerticalScrollElement(VerticalScrollState state, boolean enabled) {
        // The two-argument form always makes a vertical scroller.
        this(state, enabled, true);
    }

    public VerticalScrollElement(VerticalScrollState state, boolean enabled, boolean vertical) {
        this.state = state;
        this.enabled = enabled;
        this.vertical = vertical;
    }

    @Override
    public FocusNode getNode() {
        VerticalScrollNode node = new VerticalScrollNode();
        node.state = state;
        node.enabled = enabled;
        node.vertical = vertical;
        return node;
    }

    @Override
    public void attach(FocusNode focusNode) {
        VerticalScrollNode node = (VerticalScrollNode) focusNode;
        // A new state or direction is copied in and the node is invalidated; a change of enabled
        // alone does not invalidate it.
        if (node.state != state || node.vertical != vertical) {
            node.state = state;
            node.vertical = vertical;
            NodeInvalidation.invalidate(node);
        }
        if (node.enabled != enabled) {
            // halt runs while the node still holds its old enabled value, before the new one is
            // written.
            node.halt();
            node.enabled = enabled;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VerticalScrollElement && ((VerticalScrollElement) other).state == state && ((VerticalScrollElement) other).enabled == enabled
                && ((VerticalScrollElement) other).vertical == vertical;
    }

    @Override
    public int hashCode() {
        // Uses the identity hash, as equals compares state with ==. enabled adds 1 and vertical
        // adds 2, so the four flag pairs give distinct offsets 0 to 3 for one state.
        return System.identityHashCode(state) * 31 + (enabled ? 1 : 0) + (vertical ? 2 : 0);
    }
}
