/*
 * Maps a call state to a copy of it in which the given media track becomes the watched sound
 * track.
 */
package unnamed;

import org.webrtc.AudioTrack;
import org.webrtc.MediaStreamTrack;

/**
 * A change of a StreamManager's CallState chosen by kind: kind 0 puts the watched stream's sound
 * track in it.
 */
public final class TrackEnabledTask implements ActionCallback2 {
    public final MediaStreamTrack track;
    public final byte kind;

    public TrackEnabledTask(MediaStreamTrack track, byte kind) {
        this.track = track;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        CallState state = (CallState) arg;
        // Only a default branch exists, so every kind, not only 0, takes this path.
        switch (this.kind) {
            // The track must be an AudioTrack, or the cast throws ClassCastException.
            default:
                // every field but watchAudio (bit 0x8) is kept
                return CallState.copy(state, 0, null, null, (AudioTrack) this.track, false, null, false, false, false, false, false, false, false, 0, 0,
                        0.0f, 0, null, null, false, 0xFFFFF & ~0x8);
        }
    }
}
