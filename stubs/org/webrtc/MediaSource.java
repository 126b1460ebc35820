// Stand-in for org.webrtc.MediaSource of the Android WebRTC library (native, not served here): a
// source of media that is live until disposed.
package org.webrtc;

public class MediaSource {
    public enum State {
        INITIALIZING,
        LIVE,
        ENDED,
        MUTED
    }

    private State state = State.LIVE;

    public State state() {
        return state;
    }

    public void dispose() {
        state = State.ENDED;
    }
}
