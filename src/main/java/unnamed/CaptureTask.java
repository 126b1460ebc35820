/*
 * Prepares the capturer's GL output on the camera thread, and sets started only in its last step;
 * CameraFrameObserver checks that flag before it forwards frames.
 */
package unnamed;

import org.webrtc.EglBase;
import org.webrtc.GlRectDrawer;

/**
 * Sets up a DualCameraCapturer's output on its camera thread before the cameras start (kind 0): an
 * EGL context shared with the capturer's, drawing on the output helper's texture at the requested
 * size, with a drawer for the frames.
 */
public final class CaptureTask implements Runnable {
    public final DualCameraCapturer capturer;
    public final int height;
    public final int width;
    public final byte kind;

    public CaptureTask(DualCameraCapturer capturer, int height, int width, byte kind) {
        this.capturer = capturer;
        this.height = height;
        this.width = width;
        this.kind = kind;
    }

    @Override
    public void run() {
        DualCameraCapturer capturer = this.capturer;
        // The texture's buffer size and the helper's texture size are both set to width by height
        // before the EGL surface wraps that texture.
        capturer.surfaceHelper.getSurfaceTexture().setDefaultBufferSize(width, height);
        capturer.surfaceHelper.setTextureSize(width, height);
        EglBase eglSurface = EglBase.create(capturer.eglContext, EglBase.CONFIG_PLAIN);
        eglSurface.createSurface(capturer.surfaceHelper.getSurfaceTexture());
        // makeCurrent binds the GL context to this thread, so later drawing must also run on this
        // thread.
        eglSurface.makeCurrent();
        capturer.eglSurface = eglSurface;
        capturer.rectDrawer = new GlRectDrawer();
        capturer.frameWidth = width;
        capturer.frameHeight = height;
        capturer.hasPreview = false;
        // Set last, so frames are dropped until every field above is ready.
        capturer.started = true;
    }
}
