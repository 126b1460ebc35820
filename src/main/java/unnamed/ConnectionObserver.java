/*
 * Moves WebRTC callbacks off the calling thread onto the StreamManager's executor, so candidate
 * signalling and viewer removal run there. Each instance is bound to one viewerId and share key.
 * The name prefixes its log lines about state changes.
 */
package unnamed;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.RtpTransceiver;

/**
 * Watches the connection to one viewer of our share. Its ICE candidates are handed to the
 * manager's executor as SignalTask kind 2. When the connection fails, run (on the executor) drops
 * the viewer, unless a newer connection has replaced this one. viewer holds the ViewerConnection
 * once it exists.
 */
public final class ConnectionObserver implements PeerConnection.Observer, Runnable {
    public final StreamManager streamManager;
    public final int viewerId;
    public final CommandPatterns viewer;
    public final String shareKey;
    public final String name;

    public ConnectionObserver(StreamManager streamManager, int viewerId, CommandPatterns viewer, String shareKey, String name) {
        this.streamManager = streamManager;
        this.viewerId = viewerId;
        this.viewer = viewer;
        this.shareKey = shareKey;
        this.name = name;
    }

    @Override
    public final void onIceCandidate(IceCandidate candidate) {
        streamManager.executor.execute(new SignalTask(streamManager, viewerId, viewer, shareKey, candidate));
    }

    @Override
    public final void onConnectionChange(PeerConnection.PeerConnectionState newState) {
        StreamManager.logInfo(name + ": " + newState);
        // Only FAILED leads to removal; every other state is only logged.
        if (newState == PeerConnection.PeerConnectionState.FAILED) {
            streamManager.executor.execute(this);
        }
    }

    /** A viewer sends nothing to the share, so its tracks are not used. */
    @Override
    public final void onTrack(RtpTransceiver transceiver) {
    }

    @Override
    public final void run() {
        Object current = streamManager.peers.get(viewerId);
        // Compared by reference, not equals, so an observer left from an earlier connection for
        // the same id removes nothing. A null entry means the viewer is already gone.
        if (current != null && current == viewer.value) {
            streamManager.removeViewer(viewerId);
        }
    }
}
