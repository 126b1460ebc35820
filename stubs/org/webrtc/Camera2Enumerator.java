// Stand-in for org.webrtc.Camera2Enumerator of the Android WebRTC library (native, not served
// here). It reads which cameras face front from android.hardware.camera2, and its capturers hand
// on the frames of their SurfaceTextureHelper at the size asked for, as a camera would draw them.
package org.webrtc;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

public class Camera2Enumerator {
    private final Context context;

    public Camera2Enumerator(Context context) {
        this.context = context;
    }

    public boolean isFrontFacing(String deviceName) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            Integer facing = manager.getCameraCharacteristics(deviceName).get(CameraCharacteristics.LENS_FACING);
            return facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT;
        } catch (Exception e) {
            return false;
        }
    }

    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        // Ignores deviceName and eventsHandler in this stub; WebRTC returns a Camera2Capturer that
        // opens that camera and reports its errors to the handler.
        return new SurfaceCapturer();
    }

    /** A capturer whose frames are those its SurfaceTextureHelper delivers. */
    private static final class SurfaceCapturer implements CameraVideoCapturer, VideoSink {
        private SurfaceTextureHelper helper;
        private CapturerObserver observer;
        private boolean capturing;

        @Override
        public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
            helper = surfaceTextureHelper;
            observer = capturerObserver;
        }

        @Override
        public void startCapture(int width, int height, int framerate) {
            if (capturing) {
                return;
            }
            capturing = true;
            helper.setTextureSize(width, height);
            helper.startListening(this);
            // Reported at once here; WebRTC reports it once the camera has opened, or false if
            // opening fails.
            observer.onCapturerStarted(true);
        }

        @Override
        public void stopCapture() {
            if (!capturing) {
                return;
            }
            capturing = false;
            helper.stopListening();
            observer.onCapturerStopped();
        }

        @Override
        public void changeCaptureFormat(int width, int height, int framerate) {
            helper.setTextureSize(width, height);
        }

        @Override
        public void dispose() {
            stopCapture();
        }

        @Override
        public boolean isScreencast() {
            return false;
        }

        @Override
        public void onFrame(VideoFrame frame) {
            observer.onFrameCaptured(frame);
        }
    }
}
