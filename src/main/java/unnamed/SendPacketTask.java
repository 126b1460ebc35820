/*
 * Wraps one encoded voice frame in a Runnable, so that the send through ServerClient.sendVoice
 * happens on whichever thread runs it.
 */
package unnamed;

/**
 * A send for a connection, run on its executor and chosen by kind: kind 4 sends an Opus voice
 * packet; an empty payload is the packet that ends a talk. The caller hands over its own channel
 * with it, which a voice packet does not carry.
 */
public final class SendPacketTask implements Runnable {
    public final byte kind;
    public final int channelId;
    public final ServerClient client;
    public final byte[] payload;

    public SendPacketTask(byte kind, int channelId, ServerClient client, byte[] payload) {
        this.kind = kind;
        this.channelId = channelId;
        this.client = client;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The switch has only a default branch, so every kind sends the payload as Opus voice;
        // sendVoice drops it unless the client is CONNECTED.
        switch (this.kind) {
            default:
                this.client.sendVoice(ServerClient.CODEC_OPUS_VOICE, this.payload);
                return;
        }
    }
}
