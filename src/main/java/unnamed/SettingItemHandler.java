package unnamed;

/**
 * The tap on a channel row of the move dialog: hands the channel's id to the move callback.
 */
public final class SettingItemHandler implements ValueProvider {
    public final ActionCallback2 onMove;
    public final ChannelUpdate channel;
    public final byte kind;

    public SettingItemHandler(ActionCallback2 onMove, ChannelUpdate channel, byte kind) {
        this.onMove = onMove;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        onMove.invoke(channel.id);
        return Unit.INSTANCE;
    }
}
