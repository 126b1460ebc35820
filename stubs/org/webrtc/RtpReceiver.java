// Stand-in for org.webrtc.RtpReceiver of the Android WebRTC library (native, not served here): the
// receiving half of a transceiver and the track it plays into.
package org.webrtc;

public class RtpReceiver {
    private final MediaStreamTrack track;

    public RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
