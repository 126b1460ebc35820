// Stand-in for org.webrtc.RtpSender of the Android WebRTC library (native, not served here): the
// sending half of a transceiver, with its track and parameters.
package org.webrtc;

public class RtpSender {
    private final MediaStreamTrack track;
    private RtpParameters parameters = RtpParameters.single();

    public RtpSender(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }

    public RtpParameters getParameters() {
        return parameters;
    }

    public boolean setParameters(RtpParameters parameters) {
        // Always true here; the library can reject them with false.
        this.parameters = parameters;
        return true;
    }
}
