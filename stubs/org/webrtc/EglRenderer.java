// Stand-in for org.webrtc.EglRenderer of the Android WebRTC library (native, not served here): a
// VideoSink that draws each frame on an EGL surface. The stand-in keeps the latest frame while a
// surface is set and counts the frames it shows, without GL.
package org.webrtc;

public class EglRenderer implements VideoSink {
    /** Stand-in for EglRenderer.FrameListener: told each drawn frame as a bitmap. */
    public interface FrameListener {
        void onFrame(android.graphics.Bitmap frame);
    }

    /** Told when a frame has been drawn. */
    public interface RenderListener {
        void onFrameRendered();
    }

    private final java.util.ArrayList<FrameListener> frameListeners = new java.util.ArrayList<>();
    private final java.util.ArrayList<RenderListener> renderListeners = new java.util.ArrayList<>();
    protected final String name;
    private final Object lock = new Object();
    private boolean initialized;
    private Object surface;
    private VideoFrame pendingFrame;
    private float layoutAspectRatio;
    private int framesRendered;

    public EglRenderer(String name) {
        this.name = name;
    }

    public void init(EglBase.Context sharedContext, int[] configAttributes, GlRectDrawer drawer) {
        synchronized (lock) {
            if (initialized) {
                throw new IllegalStateException(name + "Already initialized");
            }
            initialized = true;
        }
    }

    public void createEglSurface(Object surface) {
        synchronized (lock) {
            this.surface = surface;
        }
    }

    /** Drops the surface, then runs completion. */
    public void releaseEglSurface(Runnable completion) {
        synchronized (lock) {
            surface = null;
            if (pendingFrame != null) {
                pendingFrame.release();
                pendingFrame = null;
            }
        }
        // Runs on the caller's thread here; WebRTC releases the surface on its render thread and
        // runs completion there.
        completion.run();
    }

    public void setLayoutAspectRatio(float layoutAspectRatio) {
        synchronized (lock) {
            this.layoutAspectRatio = layoutAspectRatio;
        }
    }

    @Override
    public void onFrame(VideoFrame frame) {
        synchronized (lock) {
            if (!initialized || surface == null) {
                return;
            }
            // Frames are only held and counted here; WebRTC draws them with GL on its render
            // thread and passes them to the frame listeners.
            if (pendingFrame != null) {
                pendingFrame.release();
            }
            frame.retain();
            pendingFrame = frame;
            framesRendered++;
        }
    }

    public void release() {
        synchronized (lock) {
            initialized = false;
            surface = null;
            if (pendingFrame != null) {
                pendingFrame.release();
                pendingFrame = null;
            }
        }
    }

    /** The render thread's part of removing a frame listener: drops it, then frees the waiting caller. */
    public static void f(EglRenderer renderer, java.util.concurrent.CountDownLatch latch, FrameListener listener) {
        synchronized (renderer.lock) {
            renderer.frameListeners.remove(listener);
        }
        latch.countDown();
    }

    /** The render thread's part of removing a render listener: drops it, then frees the waiting caller. */
    public static void b(EglRenderer renderer, java.util.concurrent.CountDownLatch latch, RenderListener listener) {
        synchronized (renderer.lock) {
            renderer.renderListeners.remove(listener);
        }
        latch.countDown();
    }
}
