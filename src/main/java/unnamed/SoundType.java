/*
 * Enumerates seventeen sound cues for connection, channel, movement, message, poke, microphone,
 * sound and stream events.
 */
package unnamed;

public enum SoundType {
    CONNECTED,
    DISCONNECTED,
    CONNECTION_LOST,
    KICKED,
    CHANNEL_SWITCHED,
    MOVED,
    SOMEONE_JOINED,
    SOMEONE_LEFT,
    MESSAGE_IN,
    MESSAGE_OUT,
    POKE,
    MIC_OFF,
    MIC_ON,
    SOUND_OFF,
    SOUND_ON,
    STREAM_STARTED,
    STREAM_STOPPED;
}
