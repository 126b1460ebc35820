/*
 * Applies a volume in two steps on one run: the live WebRTC audio track, if there is one, is set
 * directly, and then the manager's state is rewritten through invoke so that a later track picks
 * up the value.
 */
package unnamed;

import org.webrtc.AudioTrack;

/**
 * Sets the volume of the watched stream's sound: the playing track changes at once, and the
 * state keeps the volume for a track that arrives later. Runs on the stream manager's executor.
 */
public final class VolumeTask implements Runnable, ActionCallback2 {
    /** Every field of CallState.copy taken from the original but watchVolume. */
    private static final int KEEP_ALL_BUT_VOLUME = 0xFFFFF & ~0x8000;

    public final StreamManager owner;
    public final float volume;

    public VolumeTask(StreamManager owner, float volume) {
        this.owner = owner;
        this.volume = volume;
    }

    @Override
    public final void run() {
        AudioTrack track = owner.state.watchAudio;
        if (track != null) {
            track.setVolume(volume);
        }
        owner.updateState(this);
    }

    @Override
    public final Object invoke(Object arg) {
        // Only the volume argument reaches the copy, because bit 15 is the one bit cleared from
        // the mask; every other field comes from arg.
        return CallState.copy((CallState) arg, 0, null, null, null, false, null, false, false, false, false, false, false,
                false, 0, 0, volume, 0, null, null, false, KEEP_ALL_BUT_VOLUME);
    }
}
