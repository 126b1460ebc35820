/*
 * A mutable handle whose node field a TargetNode fills in; it yields a layout node only while that
 * node is attached.
 */
package unnamed;

/**
 * A handle that learns the modifier node it is given to: node is set while a TargetNode holding
 * this target is attached, and null otherwise.
 */
public final class NodeTarget {
    public FocusNode node;

    /** The layout node the target's modifier sits on, or null while it is not attached. */
    public final LayoutNode getLayoutNode() {
        // The field is read once into a local so that the null check and the use see the same
        // node.
        FocusNode node = this.node;
        return node != null && node.attached ? node.layoutNode : null;
    }
}
