/*
 * A chat target that stands for one channel, compared by value: two instances with the same
 * channel number are equal and hash alike, so either one finds the other as a map key.
 */
package unnamed;

/**
 * The chat of one channel, named by the channel's id. Equality and hash depend on the id alone.
 */
public final class ChannelId implements MessageTarget {
    public final int channel;

    public ChannelId(int channel) {
        this.channel = channel;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ChannelId && ((ChannelId) other).channel == this.channel);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.channel);
    }

    @Override
    public String toString() {
        return "ChannelId(channel=" + this.channel + ")";
    }
}
