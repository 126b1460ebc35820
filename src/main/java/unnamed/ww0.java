/*
 * Finds the owner services of a layout-node tree and keeps them on the tree's root, so every node
 * of one tree shares one instance.
 */
package unnamed;

/**
 * Static helpers over the owners of layout-node trees.
 */
public class ww0 {
    protected ww0() {
    }

    /** The owner services of the tree node is attached in, made on first use; throws when node is not attached. */
    public static e6 a(LayoutNode node) {
        if (!node.attached) {
            Checks.illegalState("LayoutNode should be attached to an owner");
        }
        // Only the root holds the owner, and it is made once per root, so later calls from any
        // node of that tree get the same e6.
        LayoutNode root = node;
        while (root.parent != null) {
            root = root.parent;
        }
        if (root.owner == null) {
            root.owner = new e6(root);
        }
        return (e6) root.owner;
    }
}
