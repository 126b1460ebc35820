// Stand-in for org.webrtc.ScreenCapturerAndroid of the Android WebRTC library (native, not served
// here): captures the screen through the MediaProjection that a granted capture intent gives, into a
// virtual display drawing on the SurfaceTextureHelper's texture, whose frames go to the observer.
package org.webrtc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.view.Surface;

public class ScreenCapturerAndroid implements VideoCapturer, VideoSink {
    private final Intent permissionData;
    private final MediaProjection.Callback callback;
    private SurfaceTextureHelper surfaceTextureHelper;
    private Context context;
    private CapturerObserver observer;
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    private int width;
    private int height;

    public ScreenCapturerAndroid(Intent permissionData, MediaProjection.Callback callback) {
        this.permissionData = permissionData;
        this.callback = callback;
    }

    public synchronized MediaProjection getMediaProjection() {
        return mediaProjection;
    }

    @Override
    public synchronized void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        this.surfaceTextureHelper = surfaceTextureHelper;
        this.context = applicationContext;
        this.observer = capturerObserver;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        // No disposed check here, as dispose does nothing; the library throws from startCapture,
        // stopCapture and changeCaptureFormat once the capturer is disposed.
        this.width = width;
        this.height = height;
        MediaProjectionManager manager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        mediaProjection = manager.getMediaProjection(Activity.RESULT_OK, permissionData);
        if (mediaProjection == null) {
            observer.onCapturerStarted(false);
            return;
        }
        mediaProjection.registerCallback(callback, surfaceTextureHelper.getHandler());
        createVirtualDisplay();
        observer.onCapturerStarted(true);
        surfaceTextureHelper.startListening(this);
    }

    private void createVirtualDisplay() {
        surfaceTextureHelper.setTextureSize(width, height);
        virtualDisplay = mediaProjection.createVirtualDisplay("WebRTC_ScreenCapture", width, height, 400,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION, new Surface(surfaceTextureHelper.getSurfaceTexture()), null, null);
    }

    @Override
    public synchronized void stopCapture() {
        surfaceTextureHelper.stopListening();
        if (observer != null) {
            observer.onCapturerStopped();
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaProjection != null) {
            mediaProjection.unregisterCallback(callback);
            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    @Override
    public synchronized void changeCaptureFormat(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
        if (virtualDisplay != null) {
            virtualDisplay.release();
            createVirtualDisplay();
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isScreencast() {
        return true;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        observer.onFrameCaptured(frame);
    }
}
