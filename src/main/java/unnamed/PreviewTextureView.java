/*
 * A TextureView that receives WebRTC video frames and draws them through its own EglRenderer onto
 * the view's SurfaceTexture. The renderer is initialized in the constructor, gets its EGL surface
 * when the SurfaceTexture becomes available and gives it up when the texture is destroyed. Each
 * frame is handed straight to the renderer. Changes in the rotated frame size are logged and
 * posted to the UI thread as a ResizeTask.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.TextureView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.GlRectDrawer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * TextureView sink that renders incoming video frames through an EglRenderer
 * on the given EGL context.
 */
public final class PreviewTextureView extends TextureView implements TextureView.SurfaceTextureListener, VideoSink {

    public final PreviewHost callback;
    public final EglRenderer renderer;
    /**
     * Last seen rotated size. Both start at 0, so the first frame with a non-zero size always
     * counts as a change.
     */
    public int frameWidth;
    public int frameHeight;

    public PreviewTextureView(Context context, EglBase.Context eglContext, PreviewHost callback) {
        super(context);
        this.callback = callback;
        this.renderer = new EglRenderer("preview");
        renderer.init(eglContext, EglBase.CONFIG_PLAIN, new GlRectDrawer());
        setSurfaceTextureListener(this);
    }

    @Override
    public void onFrame(VideoFrame frame) {
        int width = frame.getRotatedWidth();
        int height = frame.getRotatedHeight();
        if (width != frameWidth || height != frameHeight) {
            frameWidth = width;
            frameHeight = height;
            int logMode = AppConstants.logLevel;
            Log.i("PocketTS", "Preview " + width + "x" + height);
            // post queues the resize on the view's UI thread instead of running it on the thread
            // that delivered the frame.
            post(new ResizeTask(this, width, height, (byte) 3));
        }
        renderer.onFrame(frame);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The aspect ratio is the view's width divided by its height as floats; a height of 0
        // gives infinity or NaN rather than an exception.
        renderer.setLayoutAspectRatio((float) width / height);
        renderer.createEglSurface(surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        final CountDownLatch latch = new CountDownLatch(1);
        // Blocks for at most 2 seconds waiting for the latch to reach 0, then returns anyway.
        renderer.releaseEglSurface(new LatchCountDown(latch, (byte) 1));
        try {
            latch.await(2L, TimeUnit.SECONDS);
        } catch (InterruptedException interrupted) {
            throw sneakyThrow(interrupted);
        }
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        renderer.setLayoutAspectRatio((float) width / height);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
