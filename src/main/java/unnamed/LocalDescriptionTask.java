/*
 * invoke takes the success and error callbacks of the awaiting step, wraps them with the
 * description in a DescriptionObserver and starts peer.setLocalDescription. It returns Unit at
 * once; WebRTC reports the outcome later through the observer, and that is how the callbacks get
 * called.
 */
package unnamed;

import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

/**
 * The SDP step that applies our own description to peer; run through
 * StreamManager.awaitDescription, it gives the applied description.
 */
public final class LocalDescriptionTask implements ComposableLambda {
    public final PeerConnection peer;
    public final StreamManager streamManager;
    public final SessionDescription description;

    public LocalDescriptionTask(PeerConnection peer, StreamManager streamManager, SessionDescription description) {
        this.peer = peer;
        this.streamManager = streamManager;
        this.description = description;
    }

    @Override
    public final Object invoke(Object onSuccess, Object onError) {
        peer.setLocalDescription(new DescriptionObserver((ActionCallback2) onSuccess, (ActionCallback2) onError, description), description);
        return Unit.INSTANCE;
    }
}
