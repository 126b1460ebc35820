/*
 * Creates and updates a HoverNode from a TransitionState; equality and hashing use the identity of
 * source, so an element with the same source leaves the node alone.
 */
package unnamed;

/**
 * Element of a modifier that tells source when the mouse pointer hovers over the content; see
 * HoverNode.
 */
public final class InteractionElement extends BaseStateHolder {
    public final TransitionState source;

    public InteractionElement(TransitionState source) {
        this.source = source;
    }

    @Override
    public FocusNode getNode() {
        HoverNode node = new HoverNode();
        node.source = source;
        return node;
    }

    @Override
    public void attach(FocusNode focusNode) {
        HoverNode node = (HoverNode) focusNode;
        // Only a different source instance causes work, and exit() runs on the node before it is
        // switched to the new source.
        if (node.source != source) {
            node.exit();
            node.source = source;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InteractionElement && ((InteractionElement) other).source == source;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(source);
    }
}
