/*
 * Immutable wrapper that pairs a requester with its focus target node.
 */
package unnamed;

/** A focus requester bound to the focus target node it asks about. */
public final class FocusRequesterHolder {
    public final FocusNode node;

    public FocusRequesterHolder(FocusNode node) {
        this.node = node;
    }
}
