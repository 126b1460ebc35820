/*
 * Points its NodeTarget at this node on attach, and on detach clears that link only if no other
 * node has taken it since.
 */
package unnamed;

/**
 * Tells its target which node it is while attached.
 */
public final class TargetNode extends FocusNode {
    public NodeTarget target;

    public TargetNode(NodeTarget target) {
        this.target = target;
    }

    @Override
    public void onAttach() {
        this.target.node = this;
    }

    @Override
    public void onDetach() {
        if (this.target.node == this) {
            this.target.node = null;
        }
    }
}
