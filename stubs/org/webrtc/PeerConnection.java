// Stand-in for org.webrtc.PeerConnection of the Android WebRTC library (native, not served here):
// a connection whose state is kept and reported here, and whose statistics come as a report of
// what it holds.
package org.webrtc;

import java.util.HashMap;

public class PeerConnection {
    public enum PeerConnectionState {
        NEW,
        CONNECTING,
        CONNECTED,
        DISCONNECTED,
        FAILED,
        CLOSED
    }

    private PeerConnectionState state = PeerConnectionState.NEW;

    public PeerConnectionState connectionState() {
        return state;
    }

    /** Closes the connection; it cannot be used afterwards. */
    public void dispose() {
        state = PeerConnectionState.CLOSED;
    }

    /** Delivers the statistics of the connection at once; a stand-in connection carries no media. */
    public void getStats(RTCStatsCollectorCallback callback) {
        callback.onStatsDelivered(new RTCStatsReport(System.nanoTime() / 1000L, new HashMap<String, RTCStats>()));
    }
}
