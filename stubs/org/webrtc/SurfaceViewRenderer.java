// Stand-in for org.webrtc.SurfaceViewRenderer of the Android WebRTC library (native, not served
// here): a SurfaceView that shows the frames it is given through an EglRenderer, drawn on its
// surface while the surface exists.
package org.webrtc;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements SurfaceHolder.Callback, VideoSink {
    private final EglRenderer eglRenderer;
    private boolean mirror;

    public SurfaceViewRenderer(Context context) {
        super(context);
        eglRenderer = new EglRenderer(String.valueOf(System.identityHashCode(this)));
        getHolder().addCallback(this);
    }

    public void init(EglBase.Context sharedContext) {
        eglRenderer.init(sharedContext, EglBase.CONFIG_PLAIN, new GlRectDrawer());
    }

    /**
     * The flag is only stored here; the library hands it to its EglRenderer, which then draws each
     * frame flipped left to right.
     */
    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void release() {
        eglRenderer.release();
    }

    @Override
    public void onFrame(VideoFrame frame) {
        eglRenderer.onFrame(frame);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        eglRenderer.createEglSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        eglRenderer.setLayoutAspectRatio((float) width / height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The library blocks until the EGL surface is released before it returns from here; this
        // stub passes an empty callback and waits for nothing.
        eglRenderer.releaseEglSurface(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
