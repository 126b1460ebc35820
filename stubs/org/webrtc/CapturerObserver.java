// Stand-in for org.webrtc.CapturerObserver of the Android WebRTC library (native, not served
// here): told when a capturer starts and stops, and given each frame it captures.
package org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
