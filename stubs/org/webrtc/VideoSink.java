// Stand-in for org.webrtc.VideoSink of the Android WebRTC library (native, not served here):
// anything that takes video frames.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
