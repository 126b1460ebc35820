/*
 * Value type pairing a ChannelUpdate with lists of clients and child nodes, forming a tree with
 * structural equality, hashing and a readable string form.
 */
package unnamed;

import java.util.List;

public final class Node {
    public final ChannelUpdate channel;

    public final List clients;

    public final List children;

    public Node(ChannelUpdate channelUpdate, List clients, List children) {
        // A null children list fails here with NullPointerException; channel and clients are not
        // checked.
        children.getClass();
        this.channel = channelUpdate;
        this.clients = clients;
        this.children = children;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Node) && this.channel.equals(((Node)obj).channel) && this.clients.equals(((Node)obj).clients) && EqualsUtil.areEqual(this.children, ((Node)obj).children);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines with the multiplier 31 as (channel*31 + clients)*31 + children.
        return this.children.hashCode() + (this.clients.hashCode() + (this.channel.hashCode() * 31)) * 31;
    }

    @Override
    public final String toString() {
        return "Node(channel=" + this.channel + ", clients=" + this.clients + ", children=" + this.children + ")";
    }
}
