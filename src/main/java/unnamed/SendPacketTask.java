package unnamed;

/**
 * A send for a connection, run on its executor and chosen by kind: kind 4 sends a voice packet of
 * the given codec; an empty payload is the packet that ends a talk.
 */
public final class SendPacketTask implements Runnable {
    public final byte kind;
    public final int codec;
    public final ServerClient client;
    public final byte[] payload;

    public SendPacketTask(byte kind, int codec, ServerClient client, byte[] payload) {
        this.kind = kind;
        this.codec = codec;
        this.client = client;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                this.client.sendVoice(this.codec, this.payload);
                return;
        }
    }
}
