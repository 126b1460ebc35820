/*
 * Pairs the channel the settings dialog edits, or null for a new one, with the settings the dialog
 * first shows.
 */
package unnamed;

/**
 * The target of the channel settings dialog: the id of the channel it starts from (null for a new
 * channel) and the settings it opens with; a new channel's parent and order are taken against
 * defaults.
 */
public final class ServerContext {
    public final Integer channelId;
    public final ChannelSettings defaults;

    public ServerContext(Integer channelId, ChannelSettings defaults) {
        this.channelId = channelId;
        this.defaults = defaults;
    }
}
