/*
 * Exposes the node held by a FocusNode and ignores attach.
 */
package unnamed;

public final class StateAdapter extends BaseStateHolder {

    public final FocusNode holder;

    public StateAdapter(FocusNode stateNode) {
        this.holder = stateNode;
    }

    @Override
    public void attach(FocusNode focusNode) {
    }

    @Override
    public FocusNode getNode() {
        return this.holder.node;
    }

    @Override
    public int hashCode() {
        // Hashes by the held node but compares by identity, which still gives equal objects equal
        // hashes.
        return this.holder.node.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this;
    }
}
