/*
 * Turns WebRTC's separate create and set callbacks into one success callback and one error
 * callback. A set step reports no description of its own, so the description given at construction
 * is passed on in its place.
 */
package unnamed;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * Hands the outcome of one SDP step to the callbacks of StreamManager.awaitDescription: a created
 * description, or the description that was applied, to onSuccess; the error text to onError.
 */
public final class DescriptionObserver implements SdpObserver {
    public final ActionCallback2 onSuccess;
    public final ActionCallback2 onError;
    /** The description being applied; null while one is being created. */
    public final SessionDescription applied;

    public DescriptionObserver(ActionCallback2 onSuccess, ActionCallback2 onError, SessionDescription applied) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.applied = applied;
    }

    @Override
    public final void onCreateSuccess(SessionDescription sdp) {
        onSuccess.invoke(sdp);
    }

    @Override
    public final void onSetSuccess() {
        onSuccess.invoke(applied);
    }

    @Override
    public final void onCreateFailure(String error) {
        // A null error text from the platform becomes "unknown error", so onError always receives
        // a non-null string.
        onError.invoke(error == null ? "unknown error" : error);
    }

    @Override
    public final void onSetFailure(String error) {
        onError.invoke(error == null ? "unknown error" : error);
    }
}
