package unnamed;

/**
 * A modifier node that adds to the parent data of its layout node (node kind bit 0x40);
 * CopyableState is one.
 */
public interface ParentDataModifierNode {
}
