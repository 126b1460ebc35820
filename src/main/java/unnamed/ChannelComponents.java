package unnamed;

/**
 * Static helpers; channelTitleStyle is the marker a delayed node holds in place of its heap once
 * it has been disposed.
 */
public class ChannelComponents {
    public static final Object channelTitleStyle = new CoroutineKey("REMOVED_TASK");

    protected ChannelComponents() {
    }
}
