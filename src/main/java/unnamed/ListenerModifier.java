/*
 * Element that carries a listener into a ListenerNode: getNode creates a node holding it, and
 * attach puts the current listener onto an existing node. Two instances are equal only when they
 * hold the very same listener object. The hash comes from that listener, which must therefore be
 * non-null.
 */
package unnamed;

final class ListenerModifier extends BaseStateHolder {
    public final ActionCallback2 listener;

    public ListenerModifier(ActionCallback2 listener) {
        this.listener = listener;
    }

    @Override
    public final FocusNode getNode() {
        ListenerNode node = new ListenerNode();
        node.listener = this.listener;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ListenerModifier)) {
                return false;
            }
            if (this.listener != ((ListenerModifier) other).listener) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void attach(FocusNode node) {
        ((ListenerNode) node).listener = this.listener;
    }

    @Override
    public final int hashCode() {
        return this.listener.hashCode();
    }
}
