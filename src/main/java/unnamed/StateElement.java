/*
 * Modifier element that builds and updates a VerticalScrollNode from state, config's orientation
 * and enabled. getNode creates the node. attach copies a newer element's values into an existing
 * node, invalidating it only when state or direction changed and halting it when enabled flips.
 * equals and hashCode compare state and fling by identity and config only by orientation, so
 * configs that differ in other fields count as equal.
 */
package unnamed;

/**
 * Element of a modifier that scrolls its content with state along config's orientation while
 * enabled (see VerticalScrollNode, which scrolls by drag only); a new fling behaviour makes a new
 * element.
 */
public final class StateElement extends BaseStateHolder {
    public final VerticalScrollState state;
    public final ScrollConfig config;
    public final FlingHandler fling;
    public final boolean enabled;

    public StateElement(VerticalScrollState state, ScrollConfig config, FlingHandler fling, boolean enabled) {
        this.state = state;
        this.config = config;
        this.fling = fling;
        this.enabled = enabled;
    }

    @Override
    public FocusNode getNode() {
        VerticalScrollNode node = new VerticalScrollNode();
        node.state = state;
        node.enabled = enabled;
        // fling never reaches the node; it only takes part in equals and hashCode.
        node.vertical = config.orientation == Orientation.Vertical;
        return node;
    }

    @Override
    public void attach(FocusNode focusNode) {
        VerticalScrollNode node = (VerticalScrollNode) focusNode;
        boolean vertical = config.orientation == Orientation.Vertical;
        if (node.state != state || node.vertical != vertical) {
            node.state = state;
            node.vertical = vertical;
            NodeInvalidation.invalidate(node);
        }
        // halt runs while the node still carries the old enabled flag, before the new one is
        // stored.
        if (node.enabled != enabled) {
            node.halt();
            node.enabled = enabled;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StateElement && ((StateElement) other).state == state && ((StateElement) other).config.orientation == config.orientation
                && ((StateElement) other).fling == fling && ((StateElement) other).enabled == enabled;
    }

    @Override
    public int hashCode() {
        return (System.identityHashCode(state) * 31 + config.orientation.hashCode()) * 31 + System.identityHashCode(fling) + (enabled ? 1 : 0);
    }
}
