/*
 * Combines two Camera2 cameras into one WebRTC video source. startCapture opens both cameras, each
 * with its own SurfaceTextureHelper and a CameraFrameObserver. The camera whose facing matches
 * frontFacing captures at the requested size, and the other captures at 640x480.
 * renderPreviewFrame draws a secondary frame into a small offscreen texture. renderFrame draws the
 * main frame to the EGL output surface and lays that texture over it as picture-in-picture with a
 * white border. initialize must run before startCapture, and stopCapture releases the cameras and
 * stops the output listener so a later startCapture can begin again.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.CapturerObserver;
import org.webrtc.EglBase;
import org.webrtc.GlRectDrawer;
import org.webrtc.GlTextureFrameBuffer;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoFrameDrawer;

public final class DualCameraCapturer implements VideoCapturer {
    public final Context appContext;
    public final EglBase.Context eglContext;
    /**
     * first is the camera id opened with isFront false, and second is the id opened with isFront
     * true.
     */
    public final Pair cameraPair;
    public final CaptureConfig captureConfig;
    public final HandlerThread cameraThread;
    public final Handler cameraHandler;
    /**
     * Each pair holds a CameraVideoCapturer and the SurfaceTextureHelper it captures into.
     * startCapture fills the list, and stopCapture disposes both parts and empties it.
     */
    public final ArrayList<Pair> capturers;
    public SurfaceTextureHelper surfaceHelper;
    public CapturerObserver observer;
    /**
     * Read in startCapture to choose which camera gets the full requested size; a change only
     * applies to cameras opened after it.
     */
    public volatile boolean frontFacing;
    public EglBase eglSurface;
    public GlRectDrawer rectDrawer;
    public final VideoFrameDrawer frameDrawer;
    /**
     * Stays the identity matrix, so the preview texture is drawn without any transform.
     */
    public final float[] transformMatrix;
    public boolean started;
    /** Whether stopCapture stopped the output listener, so a later startCapture listens again. */
    public boolean stoppedListening;

    // Downscaled copy of the secondary camera, drawn as picture-in-picture
    public GlTextureFrameBuffer previewBuffer;
    /**
     * renderFrame draws the overlay only once this is true and the preview buffer has a nonzero
     * width.
     */
    public boolean hasPreview;

    /**
     * Size of the output surface last set up by renderFrame. Both start at 0, so the first frame
     * always sets up the surface.
     */
    public int frameWidth, frameHeight;

    public DualCameraCapturer(Context appContext, EglBase.Context eglContext, Pair cameraPair, CaptureConfig captureConfig) {
        this.appContext = Objects.requireNonNull(appContext);
        this.eglContext = eglContext;
        this.cameraPair = cameraPair;
        this.captureConfig = captureConfig;
        // A dedicated thread whose handler runs CaptureTask and StopTask, each time blocking the
        // calling thread until the task has finished.
        this.cameraThread = new HandlerThread("dual-camera");
        this.cameraThread.start();
        this.cameraHandler = new Handler(this.cameraThread.getLooper());
        this.capturers = new ArrayList<>();
        this.frameDrawer = new VideoFrameDrawer();
        this.transformMatrix = new float[16];
        Matrix.setIdentityM(this.transformMatrix, 0);
    }

    @Override
    public final void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        Objects.requireNonNull(surfaceTextureHelper);
        Objects.requireNonNull(context);
        Objects.requireNonNull(capturerObserver);
        this.surfaceHelper = surfaceTextureHelper;
        this.observer = capturerObserver;

        // The output helper's listener is registered here; stopCapture stops it and sets
        // stoppedListening so the next startCapture registers it again.
        this.surfaceHelper.startListening(new FrameListener(this, (byte) 1));

    }

    @Override
    public final void startCapture(int width, int height, int fps) {
        if (this.stoppedListening) {
            this.stoppedListening = false;
            this.surfaceHelper.startListening(new FrameListener(this, (byte) 1));
        }
        // Runs CaptureTask at the front of the camera thread's queue and waits for it, so it
        // completes before any camera is opened below.
        ThreadUtils.invokeAtFrontUninterruptibly(this.cameraHandler, new CaptureTask(this, height, width, (byte) 0));

        Camera2Enumerator camera2Enumerator = new Camera2Enumerator(this.appContext);

        // Opens cameraPair.first as the back camera, then cameraPair.second as the front camera.
        Pair[] cameraConfigs = new Pair[2];
        cameraConfigs[0] = new Pair(this.cameraPair.first, Boolean.FALSE);
        cameraConfigs[1] = new Pair(this.cameraPair.second, Boolean.TRUE);

        for (Pair cameraConfig : (List<Pair>) ChannelUtils.listOf(cameraConfigs)) {
            String cameraId = (String) cameraConfig.first;
            boolean isFront = (Boolean) cameraConfig.second;

            // Each camera has its own texture helper created with the shared EGL context, which
            // keeps its textures usable with the capturer's drawing context.
            SurfaceTextureHelper helper = SurfaceTextureHelper.create(isFront ? "front-camera" : "back-camera", this.eglContext);
            CameraVideoCapturer capturer = camera2Enumerator.createCapturer(cameraId, null);

            capturer.initialize(helper, this.appContext.getApplicationContext(), new CameraFrameObserver(isFront, this));

            // Example: with frontFacing true, the front camera (second) captures at width x height
            // and the back camera at 640x480.
            if (isFront == this.frontFacing) {
                capturer.startCapture(width, height, fps);
            } else {
                capturer.startCapture(640, 480, fps);
            }
            this.capturers.add(new Pair(capturer, helper));
        }

        // observer is set only by initialize. Without that call this throws after both cameras are
        // already capturing.
        if (this.observer == null) {
            Objects2.throwUninitialized("observer");
            throw null;
        }
        this.observer.onCapturerStarted(true);
    }

    /**
     * Does nothing until eglSurface has been set. Output sizes are rounded down to even numbers,
     * so a 1081-pixel-high frame becomes 1080.
     */
    public final void renderFrame(VideoFrame videoFrame) {
        if (this.eglSurface == null) return;

        int width = (videoFrame.getRotatedWidth() / 2) * 2;
        int height = (videoFrame.getRotatedHeight() / 2) * 2;

        // When the size changes, the output texture is resized and the EGL surface is released and
        // created again on it, then made current before any drawing.
        if (width != this.frameWidth || height != this.frameHeight) {
            this.frameWidth = width;
            this.frameHeight = height;
            if (this.surfaceHelper == null) {
                Objects2.throwUninitialized("out");
                throw null;
            }
            this.surfaceHelper.getSurfaceTexture().setDefaultBufferSize(width, height);
            if (this.surfaceHelper == null) {
                Objects2.throwUninitialized("out");
                throw null;
            }
            this.surfaceHelper.setTextureSize(width, height);
            this.eglSurface.releaseSurface();
            if (this.surfaceHelper == null) {
                Objects2.throwUninitialized("out");
                throw null;
            }
            this.eglSurface.createSurface(this.surfaceHelper.getSurfaceTexture());
            this.eglSurface.makeCurrent();
        }

        // Binds framebuffer 0, the current EGL surface, and clears it to opaque black before the
        // main frame is drawn over the full viewport.
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(16384);

        this.frameDrawer.drawFrame(videoFrame, this.rectDrawer, null, 0, 0, width, height);

        GlTextureFrameBuffer preview = this.previewBuffer;
        if (this.hasPreview && preview != null && preview.getWidth() > 0) {
            // Example for a 1280x720 output and a 480x360 preview: pipWidth is 230, pipHeight is
            // 360*230/480 = 172, margin is 21, startX is 1029, startY is 527 and the border is
            // max(2, 3) = 3.
            int shortSide = Math.min(width, height);
            double side = shortSide;

            int pipWidth = (int) (0.32 * side);
            int pipHeight = preview.getHeight() * pipWidth / preview.getWidth();
            int margin = (int) (side * 0.03);
            int startX = width - pipWidth - margin;
            int startY = height - pipHeight - margin;

            int pipBorder = Math.max(2, shortSide / 240);

            // White border behind the picture-in-picture
            GLES20.glEnable(3089);
            // The scissored clear fills only a rectangle pipBorder pixels larger on each side. The
            // preview drawn on top then leaves a white frame of that width.
            GLES20.glScissor(startX - pipBorder, startY - pipBorder, pipWidth + pipBorder * 2, pipHeight + pipBorder * 2);
            GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
            GLES20.glClear(16384);
            // Scissoring is turned off again so that later clears of the whole frame are not
            // clipped to the overlay rectangle.
            GLES20.glDisable(3089);

            if (this.rectDrawer != null) {
                int textureId = preview.getTextureId();
                int pipTextureWidth = preview.getWidth();
                int pipTextureHeight = preview.getHeight();

                this.rectDrawer.drawRgb(textureId, this.transformMatrix, pipTextureWidth, pipTextureHeight, startX, startY, pipWidth, pipHeight);
            }
        }

        // The swap carries the camera frame's timestamp to the output frame.
        this.eglSurface.swapBuffers(videoFrame.getTimestampNs());
    }

    /**
     * Scales the frame so its longer side is at most 480 and never enlarges it. For example,
     * 640x480 gives a scale of 0.75 and a size of 480x360, while 320x240 keeps a scale of 1. Both
     * sides are then rounded down to even numbers.
     */
    public final void renderPreviewFrame(VideoFrame videoFrame) {
        double scale = Math.min(1.0, 480.0 / Math.max(videoFrame.getRotatedWidth(), videoFrame.getRotatedHeight()));

        int scaledWidth = (int) (videoFrame.getRotatedWidth() * scale) / 2 * 2;
        int scaledHeight = (int) (videoFrame.getRotatedHeight() * scale) / 2 * 2;

        GlTextureFrameBuffer previewBuffer = this.previewBuffer;
        // The buffer is created on the first call and reused afterwards; only its size is updated
        // per frame.
        if (previewBuffer == null) {
            previewBuffer = new GlTextureFrameBuffer(6408);
            this.previewBuffer = previewBuffer;
        }

        previewBuffer.setSize(scaledWidth, scaledHeight);
        // Draws into the offscreen buffer, then binds framebuffer 0 again so renderFrame draws to
        // the output surface.
        GLES20.glBindFramebuffer(36160, previewBuffer.getFrameBufferId());

        this.frameDrawer.drawFrame(videoFrame, this.rectDrawer, null, 0, 0, scaledWidth, scaledHeight);

        GLES20.glBindFramebuffer(36160, 0);
        this.hasPreview = true;
    }

    @Override
    public final void stopCapture() {
        ArrayList<Pair> capturers = this.capturers;

        // Stop every camera, ignoring failures
        for (Pair capturer : capturers) {
            try {
                ((CameraVideoCapturer) capturer.first).stopCapture();
            } catch (Exception e) {
            }
        }

        // StopTask runs on the camera thread and finishes before any capturer or helper is
        // disposed below.
        StopTask runnable = new StopTask(this, (byte) 0);
        ThreadUtils.invokeAtFrontUninterruptibly(this.cameraHandler, runnable);

        // Dispose capturers
        for (Pair capturer : capturers) {
            CameraVideoCapturer videoCapturer = (CameraVideoCapturer) capturer.first;
            SurfaceTextureHelper textureHelper = (SurfaceTextureHelper) capturer.second;

            videoCapturer.dispose();
            textureHelper.dispose();
        }


        // Emptying the list lets the next startCapture create new capturers from scratch.
        capturers.clear();

        // Stop SurfaceTextureHelper
        if (this.surfaceHelper == null) {
            Objects2.throwUninitialized("out");
            throw null;
        }
        this.surfaceHelper.stopListening();
        this.stoppedListening = true;

        // Notify the observer
        if (this.observer != null)
            this.observer.onCapturerStopped();
        else {
            Objects2.throwUninitialized("observer");
            throw null;
        }
    }

    @Override
    public final boolean isScreencast() {
        return false;
    }

    /**
     * Does nothing, so the running cameras keep the size they were started with until capture is
     * restarted.
     */
    @Override
    public final void changeCaptureFormat(int width, int height, int framerate) {
    }

    @Override
    public final void dispose() {
        // Only ends the camera thread. stopCapture runs its StopTask on this thread, so it has to
        // be called before this method.
        this.cameraThread.quitSafely();
    }
}
