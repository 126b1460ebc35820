/*
 * VideoRenderer remembers one binding per eglBase. On each recomposition it updates the listener,
 * rebinds the track and hands the binding to AndroidView as the view factory, which returns the
 * renderer. onFrame runs on whatever thread the track delivers frames on. It passes each frame to
 * the renderer and posts size changes to the renderer's UI thread. Leaving the composition unbinds
 * the track before releasing the renderer.
 */
package unnamed;

import android.content.Context;

import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

/**
 * Shows a video track in a SurfaceViewRenderer inside the layout. An instance is the remembered
 * binding of one renderer: it takes the frames of the track it is bound to, tells onFrameSize the
 * rotated frame size on the main thread whenever it changes, and when it leaves the composition
 * unbinds the track and releases the renderer.
 */
public final class VideoRendering implements RememberObserver, VideoSink, ActionCallback2 {
    public final SurfaceViewRenderer renderer;
    /**
     * The track this binding is a sink of; null when unbound.
     */
    public VideoTrack track;
    /** Called with the frame width and height as Integers; null when nobody listens. */
    public volatile ComposableLambda onFrameSize;
    /**
     * The last size reported. It starts at 0, so the first real frame always reports its size.
     */
    private int frameWidth;
    private int frameHeight;

    public VideoRendering(Context context, EglBase eglBase) {
        renderer = new SurfaceViewRenderer(context);
        // The renderer is set up with the shared EGL context once, before any frame can reach it.
        renderer.init(eglBase.getEglBaseContext());
    }

    /**
     * Renders track with eglBase's context in modifier's bounds. onFrameSize may be null; changed
     * and defaults are the composition's flags and are not needed here.
     */
    public static void VideoRenderer(int changed, int defaults, ComposableLambda onFrameSize, Composer composer, ComposeModifier modifier, EglBase eglBase, VideoTrack track) {
        composer.startReplaceGroup(-1406311042);
        Context context = (Context) composer.consume(ModifierKeys.localContext);
        boolean eglChanged = composer.changed(eglBase);
        Object remembered = composer.rememberedValue();
        // A new binding, and a new renderer, is made only when eglBase changes or nothing is
        // remembered yet.
        if (eglChanged || remembered == SharedHolder.defaultStyle) {
            remembered = new VideoRendering(context, eglBase);
            composer.updateRememberedValue(remembered);
        }
        VideoRendering binding = (VideoRendering) remembered;
        // Replaced on every recomposition. It is volatile so the runnable posted from the frame
        // thread reads the latest listener.
        binding.onFrameSize = onFrameSize;
        // Recomposing with the same track leaves the sink as it is.
        binding.bind(track);
        ViewInterop.AndroidView(binding, modifier, null, composer);
        composer.end(false);
    }

    /** Moves the renderer from the track it shows to track. */
    public void bind(VideoTrack track) {
        // Example: going from track A to B removes this sink from A before adding it to B. Passing
        // null only removes it.
        if (this.track != track) {
            if (this.track != null) {
                this.track.removeSink(this);
            }
            this.track = track;
            if (track != null) {
                track.addSink(this);
            }
        }
    }

    /** The view factory: the renderer, whatever the context. */
    @Override
    public Object invoke(Object context) {
        return renderer;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        renderer.onFrame(frame);
        final int width = frame.getRotatedWidth();
        final int height = frame.getRotatedHeight();
        // Only a change is reported. Example: 1280x720 followed by 720x1280 after a rotation posts
        // once.
        if (width != frameWidth || height != frameHeight) {
            frameWidth = width;
            frameHeight = height;
            // Width and height are captured as finals, so each post reports the size it was made
            // for, even if later frames change the fields.
            renderer.post(new Runnable() {
                @Override
                public void run() {
                    // Read once, so a listener cleared between the check and the call cannot be
                    // called as null.
                    ComposableLambda listener = onFrameSize;
                    if (listener != null) {
                        listener.invoke(width, height);
                    }
                }
            });
        }
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        // Unbinding first stops the track from sending frames to a renderer that is about to be
        // released.
        bind(null);
        renderer.release();
    }

    @Override
    public void onAbandoned() {
        // Only the renderer is released here; bind is not called.
        renderer.release();
    }
}
