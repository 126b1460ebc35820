/*
 * Holds static helpers: an extras lookup with defaults, and a depth-first walk over node chains
 * and layout children that can stop early or skip a subtree.
 */
package unnamed;

/**
 * Has only static members; the protected constructor allows subclasses and nothing else.
 */
public class Traversal {
    protected Traversal() {
    }

    /** The request's extra under key, or the key's default when the request does not set it. */
    public static Object option(ImageRequestOptions options, ExtraKey key) {
        Object value = options.extras.entries.get(key);
        // A key stored with a null value reads the same as a missing key and yields the default.
        return value != null ? value : key.defaultValue;
    }

    /**
     * Hands visitor, depth first, each node below node (later in its own chain, then in the
     * chains of its layout node's descendants) of node's own class. A CancelTraversal result ends
     * the walk; SkipSubtreeAndContinueTraversal skips the layout nodes below that node.
     */
    public static void visit(FocusNode node, ActionCallback2 visitor) {
        LayoutNode layoutNode = node.node.layoutNode;
        if (layoutNode != null) {
            // The walk starts after node itself, so node is never handed to the visitor; without a
            // layout node nothing is visited.
            visit(node.node.child, layoutNode, node.getClass(), visitor);
        }
    }

    private static boolean visit(FocusNode from, LayoutNode layoutNode, Class type, ActionCallback2 visitor) {
        for (FocusNode current = from; current != null; current = current.child) {
            if (current.getClass() == type) {
                Object action = visitor.invoke(current);
                if (action == TraversalAction.CancelTraversal) {
                    return false;
                }
                if (action == TraversalAction.SkipSubtreeAndContinueTraversal) {
                    // Returns before the child loop, so this layout node's children are skipped
                    // while the caller goes on with their siblings.
                    return true;
                }
            }
        }
        ObjectVector children = layoutNode.children;
        for (int i = 0; i < children.size; i++) {
            LayoutNode child = (LayoutNode) children.content[i];
            // A false from any child means a cancel; it is passed straight up, so no later node is
            // visited.
            if (!visit(child.head, child, type, visitor)) {
                return false;
            }
        }
        return true;
    }
}
