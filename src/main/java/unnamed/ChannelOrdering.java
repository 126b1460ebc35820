/*
 * Computes channel_order values, each the id of the sibling a channel should follow, or 0 for
 * first place. orderFor walks the channel tree to append a channel under a parent; orderAt turns a
 * drag on the flat list of rows into such a sibling id.
 */
package unnamed;

import java.util.ArrayList;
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
                // Skips the channel itself, e.g. siblings 5, 9 and 12 give 9 when placing 12, and
                // 12 for a new channel.
                if (channel == null || sibling.id != channel.id) {
                    order = sibling.id;
                }
            }
        }
        return order;
    }

    /**
     * The channel_order that moves the channel of row from of rows (the channel list's ChannelItems,
     * in order) to row to, among the channels of its own parent: the id of the nearest of them above
     * that place, or 0 when it goes first there.
     */
    public static int orderAt(List rows, int from, int to) {
        List others = new ArrayList(rows);
        ChannelItem moved = (ChannelItem) others.remove(from);
        // The scan starts at the row just above index to in the list without the moved row, e.g.
        // rows A, B and C under A, then D at the top: moving D from 3 to 1 checks A first and
        // returns A's id.
        for (int i = Math.min(to, others.size()) - 1; i >= 0; i--) {
            ChannelItem above = (ChannelItem) others.get(i);
            // A shallower row is the parent's level, so no sibling lies above it and the channel
            // goes first.
            if (above.depth < moved.depth) {
                break;
            }
            // Deeper rows belong to siblings' subtrees and are passed over.
            if (above.node.channel.parentId == moved.node.channel.parentId) {
                return above.node.channel.id;
            }
        }
        return 0;
    }

    /** The nodes under the channel parentId in tree, the tree itself for 0, null when not found. */
    private static List childrenOf(List tree, int parentId) {
        if (parentId == 0) {
            return tree;
        }
        for (Object item : tree) {
            Node node = (Node) item;
            // Depth-first: a match returns its children, possibly an empty list, which makes
            // orderFor give 0.
            List found = node.channel.id == parentId ? node.children : childrenOf(node.children, parentId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
