// Stand-in for org.webrtc.CameraVideoCapturer of the Android WebRTC library (native, not served
// here): a VideoCapturer fed by a camera.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
    /** Stand-in for CameraVideoCapturer.CameraEventsHandler: told about camera errors and state. */
    interface CameraEventsHandler {
        void onCameraError(String errorDescription);
    }
}
