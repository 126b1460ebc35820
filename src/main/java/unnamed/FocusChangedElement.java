/*
 * Modifier element that makes a FocusChangedNode, or updates one, with its onChanged callback.
 */
package unnamed;

/**
 * Element of the onFocusChanged modifier: its node passes focus changes to onChanged.
 */
public final class FocusChangedElement extends BaseStateHolder {
    public final ActionCallback2 onChanged;

    public FocusChangedElement(ActionCallback2 onChanged) {
        this.onChanged = onChanged;
    }

    @Override
    public final FocusNode getNode() {
        FocusChangedNode node = new FocusChangedNode();
        node.onChanged = this.onChanged;
        return node;
    }

    /**
     * On an element update the existing node only takes the new callback and keeps its last
     * reported state.
     */
    @Override
    public final void attach(FocusNode node) {
        ((FocusChangedNode) node).onChanged = this.onChanged;
    }

    @Override
    public final boolean equals(Object other) {
        // Elements are compared by callback identity, so a new lambda instance counts as a changed
        // element; hashCode matches this.
        return other instanceof FocusChangedElement && ((FocusChangedElement) other).onChanged == this.onChanged;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.onChanged);
    }
}
