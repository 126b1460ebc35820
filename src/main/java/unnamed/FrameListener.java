/*
 * Kind 0 objects are Runnables that carry one frame and the camera it came from, for the camera
 * thread. Kind 1 is a VideoSink. kind itself is never read: run serves kind 0 and onFrame serves
 * kind 1.
 */
package unnamed;

import org.webrtc.CapturerObserver;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * Frames of a DualCameraCapturer, by kind. Kind 0 draws a camera frame on the camera thread (the
 * picture when it comes from the camera frontFacing picks, the inset otherwise) and releases it.
 * Kind 1 listens to the output helper and hands each composed frame to the capturer's observer.
 */
public final class FrameListener implements Runnable, VideoSink {
    public final DualCameraCapturer capturer;
    public final VideoFrame frame;
    public final boolean isFront;
    public final byte kind;

    public FrameListener(DualCameraCapturer capturer, byte kind) {
        // Sink form: it holds no frame and no camera side.
        this(capturer, null, false, kind);
    }

    public FrameListener(DualCameraCapturer capturer, VideoFrame frame, boolean isFront, byte kind) {
        this.capturer = capturer;
        this.frame = frame;
        this.isFront = isFront;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (capturer.started) {
                // Frames from the camera frontFacing selects go to the main render; frames from
                // the other go to the preview inset.
                if (isFront == capturer.frontFacing) {
                    capturer.renderFrame(frame);
                } else {
                    capturer.renderPreviewFrame(frame);
                }
            }
        } finally {
            // Released in finally, even when the capturer is stopped or rendering throws.
            frame.release();
        }
    }

    @Override
    public void onFrame(VideoFrame frame) {
        // Read once into a local, so the null check and the call use the same observer.
        CapturerObserver observer = capturer.observer;
        // Frames that arrive while no observer is set are dropped.
        if (observer != null) {
            observer.onFrameCaptured(frame);
        }
    }
}
