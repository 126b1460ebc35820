/*
 * An immutable pairing of an id with its LayoutNode; with no equals of its own, instances compare
 * by identity.
 */
package unnamed;

/**
 * A layout node that has semantics, under the id accessibility knows it by.
 */
public final class SemanticsItem {
    public final int id;
    public final LayoutNode layoutNode;

    public SemanticsItem(int id, LayoutNode layoutNode) {
        this.id = id;
        this.layoutNode = layoutNode;
    }
}
