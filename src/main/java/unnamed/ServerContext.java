package unnamed;

/**
 * The target of the channel settings dialog: the id of the channel it starts from and the settings
 * it opens with; a new channel's parent and order are taken against defaults.
 */
public final class ServerContext {
    public final int channelId;
    public final ChannelSettings defaults;

    public ServerContext(int channelId, ChannelSettings defaults) {
        this.channelId = channelId;
        this.defaults = defaults;
    }
}
