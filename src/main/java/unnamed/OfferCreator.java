/*
 * Wraps one createOffer call on a WebRTC PeerConnection as a two-argument lambda. invoke takes the
 * success and error callbacks, hands them to a DescriptionObserver, starts the offer and returns
 * Unit at once. The description itself reaches the callbacks later, through the observer.
 */
package unnamed;

import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;

/**
 * The SDP step that makes peer's offer to a viewer; iceRestart asks for new ICE credentials, as a
 * reconnect needs. Run through StreamManager.awaitDescription, it gives the offer, not yet applied.
 */
public final class OfferCreator implements ComposableLambda {
    public final PeerConnection peer;
    public final StreamManager streamManager;
    public final boolean iceRestart;

    public OfferCreator(PeerConnection peer, StreamManager streamManager, boolean iceRestart) {
        this.peer = peer;
        this.streamManager = streamManager;
        this.iceRestart = iceRestart;
    }

    @Override
    public final Object invoke(Object onSuccess, Object onError) {
        MediaConstraints constraints = new MediaConstraints();
        // Without iceRestart the constraints stay empty, so the offer is made with the
        // connection's defaults.
        if (iceRestart) {
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("IceRestart", "true"));
        }
        peer.createOffer(new DescriptionObserver((ActionCallback2) onSuccess, (ActionCallback2) onError, null), constraints);
        return Unit.INSTANCE;
    }
}
