package unnamed;

/**
 * Element of a modifier that scrolls its content vertically with state; see VerticalScrollNode.
 */
public final class VerticalScrollElement extends BaseStateHolder {
    public final VerticalScrollState state;
    public final boolean enabled;

    public VerticalScrollElement(VerticalScrollState state, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public FocusNode getNode() {
        VerticalScrollNode node = new VerticalScrollNode();
        node.state = state;
        node.enabled = enabled;
        return node;
    }

    @Override
    public void attach(FocusNode focusNode) {
        VerticalScrollNode node = (VerticalScrollNode) focusNode;
        if (node.state != state) {
            node.state = state;
            NodeInvalidation.invalidate(node);
        }
        if (node.enabled != enabled) {
            node.halt();
            node.enabled = enabled;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VerticalScrollElement && ((VerticalScrollElement) other).state == state && ((VerticalScrollElement) other).enabled == enabled;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(state) * 31 + (enabled ? 1 : 0);
    }
}
