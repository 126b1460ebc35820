/*
 * The switch has only a default branch, so every kind casts owner to MicCapture and hands the
 * packet to its captureState.
 */
package unnamed;

/**
 * Where an encoder's packets go, chosen by kind: kind 6 hands the microphone's encoded frames to
 * its capture's sink (MicCapture.captureState), which sends them as voice.
 */
public final class FrameSink implements PacketCallback {
    /**
     * Typed by kind; the only path that reads it needs a MicCapture.
     */
    public final Object owner;
    public final byte kind;

    public FrameSink(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onPacket(byte[] packet) {
        switch (this.kind) {
            default:
                ((MicCapture) this.owner).captureState.accept(packet);
                return;
        }
    }
}
