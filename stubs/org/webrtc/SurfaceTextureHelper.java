// Stand-in for org.webrtc.SurfaceTextureHelper of the Android WebRTC library (native, not served
// here). It owns a handler thread and a SurfaceTexture, and hands a frame of the texture size to its
// listener when one is pending; the library's posted tasks are the app's SurfaceTaskRunner
// (0 stop listening, 1 frame returned, 2 dispose, 3 force a frame), whose bodies are a, b, c and g.
package org.webrtc;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

import unnamed.SurfaceTaskRunner;

public class SurfaceTextureHelper {
    private final HandlerThread thread;
    private final Handler handler;
    private SurfaceTexture surfaceTexture;
    private VideoSink listener;
    private boolean hasPendingTexture;
    private boolean isTextureInUse;
    private boolean isQuitting;
    private int textureWidth;
    private int textureHeight;
    private int frameRotation;

    private SurfaceTextureHelper(String threadName) {
        thread = new HandlerThread(threadName);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        // The shared context is ignored and no EGL context or texture is made; the library's
        // create builds both on the new thread and gives null if that fails.
        return new SurfaceTextureHelper(threadName);
    }

    public Handler getHandler() {
        return handler;
    }

    public synchronized SurfaceTexture getSurfaceTexture() {
        if (surfaceTexture == null) {
            // Texture name 0 and no frame-available listener here; the library binds its own OES
            // texture and marks a texture pending each time the producer draws.
            surfaceTexture = new SurfaceTexture(0);
        }
        return surfaceTexture;
    }

    public void startListening(final VideoSink sink) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    throw new IllegalStateException("SurfaceTextureHelper listener has already been set.");
                }
                listener = sink;
                hasPendingTexture = true;
                tryDeliverTextureFrame();
            }
        });
    }

    public void stopListening() {
        handler.post(new SurfaceTaskRunner(this, (byte) 0));
    }

    public void setTextureSize(final int width, final int height) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Texture size must be positive");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                textureWidth = width;
                textureHeight = height;
                tryDeliverTextureFrame();
            }
        });
    }

    public void dispose() {
        handler.post(new SurfaceTaskRunner(this, (byte) 2));
    }

    /** Body of dispose: quits now, or once the frame in use comes back. */
    public static void a(SurfaceTextureHelper helper) {
        helper.isQuitting = true;
        if (!helper.isTextureInUse) {
            helper.release();
        }
    }

    /** Body of a returned frame: the texture is free again. */
    public static void b(SurfaceTextureHelper helper) {
        helper.isTextureInUse = false;
        if (helper.isQuitting) {
            helper.release();
        } else {
            helper.tryDeliverTextureFrame();
        }
    }

    /** Body of stopListening. */
    public static void c(SurfaceTextureHelper helper) {
        helper.listener = null;
    }

    /** Body of setFrameRotation. */
    public static void f(SurfaceTextureHelper helper, int rotation) {
        helper.frameRotation = rotation;
    }

    /** Body of forceFrame: delivers the texture again. */
    public static void g(SurfaceTextureHelper helper) {
        helper.hasPendingTexture = true;
        helper.tryDeliverTextureFrame();
    }

    private void tryDeliverTextureFrame() {
        if (isQuitting || !hasPendingTexture || isTextureInUse || listener == null
                || textureWidth == 0 || textureHeight == 0) {
            return;
        }
        hasPendingTexture = false;
        isTextureInUse = true;
        // No updateTexImage and a System.nanoTime stamp here; the library latches the texture and
        // takes the SurfaceTexture timestamp.
        VideoFrame frame = new VideoFrame(new TextureBuffer(textureWidth, textureHeight), frameRotation, System.nanoTime());
        listener.onFrame(frame);
        frame.release();
    }

    private void release() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        thread.quitSafely();
    }

    /** A frame of the texture; the last release gives the texture back to the helper. */
    private final class TextureBuffer implements VideoFrame.Buffer {
        private final int width;
        private final int height;
        private int refCount = 1;

        TextureBuffer(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public synchronized void retain() {
            refCount++;
        }

        @Override
        public synchronized void release() {
            if (--refCount == 0) {
                handler.post(new SurfaceTaskRunner(SurfaceTextureHelper.this, (byte) 1));
            }
        }
    }
}
