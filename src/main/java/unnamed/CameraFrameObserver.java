/*
 * Forwards each captured frame of one camera to its DualCameraCapturer's camera thread, tagged
 * with which camera it came from.
 */
package unnamed;

import org.webrtc.CapturerObserver;
import org.webrtc.VideoFrame;

/**
 * Takes the frames of one camera of a DualCameraCapturer: the camera that frontFacing picks is
 * drawn as the picture, the other as the small inset.
 */
public final class CameraFrameObserver implements CapturerObserver {
    public final boolean isFront;
    public final DualCameraCapturer capturer;

    public CameraFrameObserver(boolean isFront, DualCameraCapturer capturer) {
        this.isFront = isFront;
        this.capturer = capturer;
    }

    // Each camera's start and stop is not passed on: the capturer tells its own observer once,
    // when all its cameras have started or stopped.
    @Override
    public void onCapturerStarted(boolean success) {
    }

    @Override
    public void onCapturerStopped() {
    }

    /** Runs on the camera's own thread; the drawing is done on the capturer's camera thread. */
    @Override
    public void onFrameCaptured(final VideoFrame frame) {
        final DualCameraCapturer capturer = this.capturer;
        // While started is false, frames are dropped without being retained.
        if (!capturer.started) {
            return;
        }
        // retain keeps the frame's buffer alive after this callback returns, so the posted task
        // can still draw it; in WebRTC every retain needs a matching release.
        frame.retain();
        capturer.cameraHandler.post(new FrameListener(capturer, frame, isFront, (byte) 0));
    }
}
