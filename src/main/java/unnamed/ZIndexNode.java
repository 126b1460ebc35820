/*
 * Caches the latest z value, so an update made while detached still takes effect at the next
 * attach.
 */
package unnamed;

/**
 * Gives its layout node the z-order zIndex (rounded) while attached; detached, the node is back at
 * 0.
 */
public final class ZIndexNode extends FocusNode {
    public float zIndex;

    public void update(float zIndex) {
        this.zIndex = zIndex;
        if (attached) {
            // Math.round turns 2.5 into 3 and -2.5 into -2.
            layoutNode.zOrder = Math.round(zIndex);
        }
    }

    @Override
    public void onAttach() {
        layoutNode.zOrder = Math.round(zIndex);
    }

    @Override
    public void onDetach() {
        layoutNode.zOrder = 0;
    }
}
