/*
 * Wraps one WebRTC createAnswer call as a task with two callbacks. invoke passes onSuccess and
 * onError into a DescriptionObserver and asks peer for an answer with empty media constraints.
 */
package unnamed;

import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;

/**
 * The SDP step that makes peer's answer to the offer it was given; run through
 * StreamManager.awaitDescription, it gives the answer, not yet applied.
 */
public final class AnswerTask implements ComposableLambda {
    public final PeerConnection peer;
    public final StreamManager streamManager;

    public AnswerTask(PeerConnection peer, StreamManager streamManager) {
        this.peer = peer;
        this.streamManager = streamManager;
    }

    @Override
    public final Object invoke(Object onSuccess, Object onError) {
        // The answer arrives later through the observer, not from invoke, which returns Unit at
        // once.
        peer.createAnswer(new DescriptionObserver((ActionCallback2) onSuccess, (ActionCallback2) onError, null), new MediaConstraints());
        return Unit.INSTANCE;
    }
}
