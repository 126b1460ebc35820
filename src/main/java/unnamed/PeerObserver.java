/*
 * Bridges WebRTC PeerConnection callbacks into StreamManager for one PendingShare. ICE candidates
 * are handled on the calling thread. Connection changes and tracks are wrapped in ReceiveTask
 * kinds 5 and 6 and posted to the manager's executor.
 */
package unnamed;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.RtpTransceiver;

/**
 * Watches the connection to a stream being watched (share): our ICE candidates go to the streamer
 * once the stream id is known; state changes and the streamer's tracks are handled on the
 * manager's executor, where they are dropped if another stream is watched by then.
 */
public final class PeerObserver implements PeerConnection.Observer {
    public final StreamManager streamManager;
    public final PendingShare share;

    public PeerObserver(StreamManager streamManager, PendingShare share) {
        this.streamManager = streamManager;
        this.share = share;
    }

    @Override
    public final void onIceCandidate(IceCandidate candidate) {
        StreamManager manager = this.streamManager;
        String streamId = share.streamId;
        // A candidate is sent only while this share is still the manager's current stream (the
        // same object) and has a stream id; any other candidate is neither sent nor kept.
        if (manager.streamState == share && streamId != null) {
            // Each request gets a fresh id from newStreamId("ice") and carries the candidate's SDP
            // line, mid and m-line index.
            manager.sendSignal(SdpUtils.buildIceCandidateRequest(streamId, share.clientId, candidate.sdp, candidate.sdpMid, candidate.sdpMLineIndex, manager.newStreamId("ice")));
        }
    }

    @Override
    public final void onConnectionChange(PeerConnection.PeerConnectionState newState) {
        streamManager.executor.execute(new ReceiveTask(streamManager, share, newState, (byte) 5));
    }

    @Override
    public final void onTrack(RtpTransceiver transceiver) {
        streamManager.executor.execute(new ReceiveTask(streamManager, share, transceiver.getReceiver().track(), (byte) 6));
    }
}
