/*
 * Records a packet so it can be sent again: the sealed bytes are kept whole, so a resend repeats
 * them without sealing again.
 */
package unnamed;

/**
 * A sealed packet kept until the server acknowledges it: its bytes, when it was first sent and
 * when it was last sent again (both ServerClient.nowMillis()).
 */
public final class SentPacket {
    public final byte[] data;
    public final long sentAt;
    public long resentAt;

    public SentPacket(byte[] data, long sentAt) {
        this.data = data;
        this.sentAt = sentAt;
        // resentAt starts equal to sentAt, so a packet that was never resent has the same value in
        // both times.
        this.resentAt = sentAt;
    }
}
