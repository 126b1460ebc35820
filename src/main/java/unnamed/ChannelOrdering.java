package unnamed;

import java.util.List;

/** Where a channel goes among the channels of a parent. */
public final class ChannelOrdering {
    private ChannelOrdering() {
    }

    /**
     * The channel_order that puts channel last under parentId (0 is the top level): the id of the
     * last other channel there, or 0 when it has no other sub-channel. channel is null for a new
     * channel.
     */
    public static int orderFor(UiState state, ChannelUpdate channel, int parentId) {
        List siblings = childrenOf(state.tree, parentId);
        int order = 0;
        if (siblings != null) {
            for (Object item : siblings) {
                ChannelUpdate sibling = ((Node) item).channel;
                if (channel == null || sibling.id != channel.id) {
                    order = sibling.id;
                }
            }
        }
        return order;
    }

    /** The nodes under the channel parentId in tree, the tree itself for 0, null when not found. */
    private static List childrenOf(List tree, int parentId) {
        if (parentId == 0) {
            return tree;
        }
        for (Object item : tree) {
            Node node = (Node) item;
            List found = node.channel.id == parentId ? node.children : childrenOf(node.children, parentId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
