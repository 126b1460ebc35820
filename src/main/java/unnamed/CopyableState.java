/*
 * Lets a node build its parent data on top of what the nodes after it built, so the outermost
 * node's part is added last.
 */
package unnamed;

/**
 * A modifier node that adds to the parent data of its layout node, the data its parent's
 * measure policy reads off each child. createState gets the data of the nodes after it (or null)
 * and returns the data with its own part added.
 */
public interface CopyableState extends ParentDataModifierNode {
    Object createState(Object previous);
}
