package unnamed;

/**
 * Static helpers. A colour model is packed in a long: its component count in the high 32 bits and
 * its id (0 RGB, 1 XYZ, 2 Lab, 3 CMYK) in the low ones.
 */
public class qe1 {
    protected qe1() {
    }

    /** The layout node the modifier node node is attached to; throws when it is not attached. */
    public static LayoutNode K(Object node) {
        return ModifierNodeKt.requireLayoutNode((FocusNode) node);
    }

    /** The coordinator that measures node, whose kinds must include kind. */
    public static Coordinator I(FocusNode node, int kind) {
        return ModifierNodeKt.findCoordinator(node, kind);
    }

    /** The owner services (an e6) of the tree the modifier node node is attached to. */
    public static e6 L(Object node) {
        // Goes through K, so a node that is not attached throws before ww0 is reached.
        return ww0.a(K(node));
    }

    /**
     * Pushes onto stack the first modifier node of each child of node's layout node, the last
     * child first, so that popping visits the children in order; for a child with no modifier
     * nodes, those of its own children stand in its place.
     */
    public static void m(ObjectVector stack, FocusNode node) {
        pushChildren(stack, K(node));
    }

    private static void pushChildren(ObjectVector stack, LayoutNode layoutNode) {
        ObjectVector children = layoutNode.children;
        // Children are visited from the last, so the first child is pushed last and G pops it
        // first. For example, children A, B, C push C, B, A.
        for (int i = children.size - 1; i >= 0; i--) {
            LayoutNode child = (LayoutNode) children.content[i];
            if (child.head != null) {
                stack.add(child.head);
            } else {
                // Recursing into a child that has no head lets its descendants' heads take its
                // place, in the same order.
                pushChildren(stack, child);
            }
        }
    }

    /** Takes the last node off stack, or null when stack is null or empty. */
    public static FocusNode G(ObjectVector stack) {
        return ModifierNodeKt.pop(stack);
    }

    /** Whether two packed colour models are the same. */
    public static boolean w(long model, long other) {
        // A packed model is a plain long, so equality means the same component count and the same
        // id together.
        return model == other;
    }

    /** The name of a packed colour model. */
    public static String Q(long model) {
        // 12884901888 is 3 in the high 32 bits and 0 in the low ones, so three components and id
        // 0. The next two values differ only in the id, and 17179869187 is four components with id
        // 3.
        if (model == 12884901888L) {
            return "Rgb";
        }
        if (model == 12884901889L) {
            return "Xyz";
        }
        if (model == 12884901890L) {
            return "Lab";
        }
        return model == 17179869187L ? "Cmyk" : "Unknown";
    }
}
