/*
 * Pairs a channel tree node with its nesting depth so the tree can be shown as a flat, indented
 * list; two rows are equal only when both node and depth match.
 */
package unnamed;

/**
 * One row of the flattened channel tree: a channel node and how deep it sits (0 for a channel at
 * the top).
 */
public final class ChannelItem {
    public final Node node;
    public final int depth;

    public ChannelItem(Node node, int depth) {
        this.node = node;
        this.depth = depth;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ChannelItem && depth == ((ChannelItem) other).depth && node.equals(((ChannelItem) other).node);
    }

    @Override
    public int hashCode() {
        // node must be non-null here and in equals, since both call its methods.
        return node.hashCode() * 31 + depth;
    }

    @Override
    public String toString() {
        return "ChannelItem(node=" + node + ", depth=" + depth + ")";
    }
}
