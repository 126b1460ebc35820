/*
 * Walks the layout tree with down and up, keeping the parents it passed through on a stack so that
 * up returns to them. Inserts, removals and moves all act on the node it is currently at. clear
 * drops the stack and every child of root, and leaves root current.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Applies a composition's changes to a tree of layout nodes under root. Nodes are inserted
 * bottom-up, each into its parent once its own children are in.
 */
public final class LayoutNodeApplier implements Applier {
    public final LayoutNode root;
    private final ArrayList stack = new ArrayList();
    private LayoutNode current;

    public LayoutNodeApplier(LayoutNode root) {
        this.root = root;
        this.current = root;
    }

    @Override
    public Object getCurrent() {
        return current;
    }

    @Override
    public void down(Object node) {
        // The node being left is pushed so that the matching up restores it; an up with no earlier
        // down finds the list empty and throws.
        stack.add(current);
        current = (LayoutNode) node;
    }

    @Override
    public void up() {
        current = (LayoutNode) stack.remove(stack.size() - 1);
    }

    @Override
    public void insertTopDown(int index, Object node) {
        // Inserted bottom-up instead, so a parent sees each child complete.
    }

    @Override
    public void insertBottomUp(int index, Object node) {
        current.insertAt(index, (LayoutNode) node);
    }

    @Override
    public void remove(int index, int count) {
        current.removeAt(index, count);
    }

    @Override
    public void move(int from, int to, int count) {
        current.move(from, to, count);
    }

    @Override
    public void clear() {
        stack.clear();
        current = root;
        root.removeAll();
    }
}
