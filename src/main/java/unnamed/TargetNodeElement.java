/*
 * Element that creates a TargetNode holding its NodeTarget and, on attach, points an existing node
 * at that target. Equality compares the target by identity, and the hash comes from the target.
 */
package unnamed;

final class TargetNodeElement extends BaseStateHolder {
    public final NodeTarget target;

    public TargetNodeElement(NodeTarget target) {
        this.target = target;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof TargetNodeElement)) {
                return false;
            }
            TargetNodeElement that = (TargetNodeElement) object;
            if (this.target != that.target) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

    @Override
    public final FocusNode getNode() {
        return new TargetNode(this.target);
    }

    @Override
    public final void attach(FocusNode focusNode) {
        // The node must be a TargetNode, as getNode produces; any other FocusNode makes the cast
        // throw ClassCastException.
        TargetNode node = (TargetNode) focusNode;
        node.target = this.target;
    }
}
