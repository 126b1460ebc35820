/*
 * Finds the view that hosts a modifier node by walking up its layout tree.
 */
package unnamed;

import android.view.View;

/**
 * Finds the Android view that hosts a modifier node.
 */
public class NodeViews {
    protected NodeViews() {
    }

    /** The view hosting node's layout tree; throws when the node is not attached to one. */
    public static View requireView(FocusNode node) {
        LayoutNode layoutNode = node.layoutNode;
        // Climbs parents until one has an ownerView; a node with no layout node, or a tree with no
        // owner, ends in the exception.
        while (layoutNode != null) {
            if (layoutNode.ownerView != null) {
                return layoutNode.ownerView;
            }
            layoutNode = layoutNode.parent;
        }
        throw new IllegalStateException("The node is not attached to a view");
    }
}
