/*
 * Static helpers that ask a modifier node's layout node to redraw, or to remeasure and then
 * redraw.
 */
package unnamed;

/**
 * Makes the layout node of a modifier node take a changed node into account.
 */
public class NodeInvalidation {
    protected NodeInvalidation() {
    }

    /** Measures and draws node's layout node again; nothing for a node not attached. */
    public static void invalidate(FocusNode node) {
        LayoutNode layoutNode = node.layoutNode;
        // A node with no layout node is skipped silently and does not throw.
        if (layoutNode != null) {
            layoutNode.requestRemeasure();
            layoutNode.invalidateDraw();
        }
    }

    /** Draws node's layout node again; nothing for a node not attached. */
    public static void invalidateDraw(FocusNode node) {
        LayoutNode layoutNode = node.layoutNode;
        if (layoutNode != null) {
            layoutNode.invalidateDraw();
        }
    }
}
