/*
 * A callback that the audio encoder calls once for each packet it drains.
 */
package unnamed;

/**
 * Receives each encoded audio packet as the encoder drains it.
 */
public interface PacketCallback {
    void onPacket(byte[] packet);
}
