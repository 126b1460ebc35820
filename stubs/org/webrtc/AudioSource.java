// Stand-in for org.webrtc.AudioSource of the Android WebRTC library (native, not served here): an
// audio source made with the constraints it was asked for.
package org.webrtc;

public class AudioSource extends MediaSource {
    private final MediaConstraints constraints;

    public AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }

    public MediaConstraints getConstraints() {
        return constraints;
    }
}
