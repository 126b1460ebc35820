/*
 * Applies a remote session description as a step that takes success and error callbacks. It builds
 * the SessionDescription once and uses that object for both the call and its observer.
 */
package unnamed;

import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

/**
 * The SDP step that applies the other side's description (of type, with the text sdp) to peer;
 * run through StreamManager.awaitDescription, it gives the applied description.
 */
public final class DescriptionTask implements ComposableLambda {
    public final PeerConnection peer;
    public final StreamManager streamManager;
    public final SessionDescription.Type type;
    public final String sdp;

    public DescriptionTask(PeerConnection peer, StreamManager streamManager, SessionDescription.Type type, String sdp) {
        this.peer = peer;
        this.streamManager = streamManager;
        this.type = type;
        this.sdp = sdp;
    }

    @Override
    public final Object invoke(Object onSuccess, Object onError) {
        SessionDescription description = new SessionDescription(type, sdp);
        // Because the observer is given the same description object, onSetSuccess hands back
        // exactly what was applied. The casts require callers to pass ActionCallback2 values.
        peer.setRemoteDescription(new DescriptionObserver((ActionCallback2) onSuccess, (ActionCallback2) onError, description), description);
        return Unit.INSTANCE;
    }
}
