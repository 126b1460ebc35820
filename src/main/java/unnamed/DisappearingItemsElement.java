/*
 * Modifier element that carries a SizeAnimator into a DisappearingItemsNode. getNode builds a
 * fresh node holding the animator, and attach hands a new animator to a node that already exists.
 * Equality and hashing use only the animator, so elements with equal animators count as the same.
 */
package unnamed;

final class DisappearingItemsElement extends BaseStateHolder {
    public final SizeAnimator animator;

    public DisappearingItemsElement(SizeAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final FocusNode getNode() {
        DisappearingItemsNode disappearingItemsNode = new DisappearingItemsNode();
        disappearingItemsNode.animator = this.animator;
        return disappearingItemsNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisappearingItemsElement)) {
            return false;
        }
        DisappearingItemsElement animationElement = (DisappearingItemsElement) obj;
        if (!EqualsUtil.isEqual(this.animator, animationElement.animator)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.animator.hashCode();
    }

    @Override
    public final void attach(FocusNode modifier) {
        DisappearingItemsNode node = (DisappearingItemsNode) modifier;
        SizeAnimator currentAnimator = node.animator;
        SizeAnimator newAnimator = this.animator;
        // Nothing changes when the animators are equal or the node is not attached; an unattached
        // node keeps its old animator.
        if (!EqualsUtil.isEqual(currentAnimator, newAnimator) && node.node.attached) {
            // Detach the previous animator before switching to the new one
            SizeAnimator previousAnimator = node.animator;
            // The old animator is reset and released before the new one is installed with the node
            // as its owner, so at most one animator points at the node.
            previousAnimator.reset();
            previousAnimator.owner = null;
            newAnimator.getClass();
            node.animator = newAnimator;
            newAnimator.owner = node;
        }
    }

    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsElement(animator=" + this.animator + ")";
    }
}
