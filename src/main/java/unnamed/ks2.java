/*
 * Modifier element for z-index: getNode builds a ZIndexNode holding zIndex, and attach updates an
 * existing node to it.
 */
package unnamed;

/**
 * Modifier element that sets the z-index of its layout node among its siblings: one with a higher
 * index is drawn above the others (the channel list lifts the selected row to 1).
 */
public final class ks2 extends BaseStateHolder {
    public final float zIndex;

    public ks2(float zIndex) {
        this.zIndex = zIndex;
    }

    @Override
    public FocusNode getNode() {
        ZIndexNode node = new ZIndexNode();
        node.zIndex = zIndex;
        return node;
    }

    @Override
    public void attach(FocusNode node) {
        ((ZIndexNode) node).update(zIndex);
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash both rest on zIndex alone, so elements with the same index compare
        // equal.
        return other instanceof ks2 && ((ks2) other).zIndex == zIndex;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(zIndex);
    }
}
