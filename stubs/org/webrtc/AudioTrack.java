// Stand-in for org.webrtc.AudioTrack of the Android WebRTC library (native, not served here): an
// audio track whose playback volume (0 to 10) can be set.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    private double volume = 1.0d;

    public AudioTrack(String id) {
        super(id);
    }

    /**
     * Allowed after dispose in this stub; WebRTC throws IllegalStateException there.
     */
    public void setVolume(double volume) {
        if (volume < 0.0d || volume > 10.0d) {
            throw new IllegalArgumentException("Volume must be between 0 and 10");
        }
        this.volume = volume;
    }

    public double getVolume() {
        return volume;
    }
}
