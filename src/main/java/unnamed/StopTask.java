/*
 * Runnable that clears a DualCameraCapturer's started and preview flags. It releases each GL
 * resource it holds, nulls the optional ones and resets the frame size to zero.
 */
package unnamed;

/**
 * Frees a DualCameraCapturer's drawing state on its camera thread once the cameras have stopped
 * (kind 0): the preview buffer, the drawers and the EGL context.
 */
public final class StopTask implements Runnable {
    public final DualCameraCapturer capturer;
    public final byte kind;

    public StopTask(DualCameraCapturer capturer, byte kind) {
        this.capturer = capturer;
        this.kind = kind;
    }

    @Override
    public void run() {
        DualCameraCapturer capturer = this.capturer;
        capturer.started = false;
        capturer.hasPreview = false;
        // The null checks let the task run when a resource was never created or was already
        // released.
        if (capturer.previewBuffer != null) {
            capturer.previewBuffer.release();
            capturer.previewBuffer = null;
        }
        if (capturer.rectDrawer != null) {
            capturer.rectDrawer.release();
            capturer.rectDrawer = null;
        }
        capturer.frameDrawer.release();
        if (capturer.eglSurface != null) {
            capturer.eglSurface.release();
            capturer.eglSurface = null;
        }
        capturer.frameWidth = 0;
        capturer.frameHeight = 0;
    }
}
