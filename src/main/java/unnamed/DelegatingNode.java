/*
 * Keeps a singly linked list of delegate nodes headed by delegate, each linked through child and
 * owned through node. delegate prepends, so the newest delegate comes first, and onAttach and
 * onDetach walk the list in that order.
 */
package unnamed;

/**
 * A modifier node that hands part of its work to delegate nodes: they are linked from delegate
 * through child, each has this node as its node, and this node takes on their kinds. Delegates
 * are attached and detached with this node.
 */
public abstract class DelegatingNode extends FocusNode {
    public FocusNode delegate;
    /** The kinds of this node itself, without those its delegates add to kindSet. */
    public final int selfKindSet = kindsOf(this);

    /** Adds node as the first delegate of this node and returns it. */
    public FocusNode delegate(FocusNode node) {
        node.node = this;
        node.child = delegate;
        delegate = node;
        kindSet |= node.kindSet;
        // A delegate added after attachment is attached at once; otherwise onAttach attaches it
        // later.
        if (attached) {
            attachDelegate(node);
        }
        return node;
    }

    private void attachDelegate(FocusNode node) {
        // A delegate shares this node's layout node and coordinator.
        node.layoutNode = layoutNode;
        node.coordinator = coordinator;
        node.attached = true;
        node.onAttach();
    }

    @Override
    public void onAttach() {
        for (FocusNode node = delegate; node != null; node = node.child) {
            attachDelegate(node);
        }
    }

    @Override
    public void onDetach() {
        for (FocusNode node = delegate; node != null; node = node.child) {
            // Each delegate's onDetach runs before its attached flag is cleared.
            node.onDetach();
            node.attached = false;
        }
    }
}
