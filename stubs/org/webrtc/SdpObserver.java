// Stand-in for org.webrtc.SdpObserver of the Android WebRTC library (native, not served here):
// told how creating or applying a session description ended.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
