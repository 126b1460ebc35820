/*
 * A modifier element that creates a LayerModifier and, when the node is reused, passes it the
 * current block.
 */
package unnamed;

/**
 * Draws what follows through a graphics layer that block sets up on each placement.
 */
public final class LayerElement extends BaseStateHolder {
    public final ActionCallback2 block;

    public LayerElement(ActionCallback2 block) {
        this.block = block;
    }

    @Override
    public FocusNode getNode() {
        return new LayerModifier(block);
    }

    /**
     * Updates an existing node's block in place instead of making a new node.
     */
    @Override
    public void attach(FocusNode node) {
        ((LayerModifier) node).layerBlock = block;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only when both hold the very same block object; hashCode uses that object's
        // identity hash to agree with this.
        return other instanceof LayerElement && ((LayerElement) other).block == block;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(block);
    }
}
