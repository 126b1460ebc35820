/*
 * One class with two roles. As a Poller it steps a Stepper against a Clock. As a WebRTC VideoSink
 * it forwards frames after adding an extra rotation read from a state. The kind byte picks the
 * frame target: 1 for a PreviewTextureView, any other value for a SurfaceViewRenderer. valueSource
 * and target are untyped and cast on each use, so every instance must be built with the types its
 * path expects.
 */
package unnamed;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public final class RotatingFrameSink implements Poller, VideoSink {
    public final byte kind;
    public final Object valueSource;
    public final Object target;

    public RotatingFrameSink(Object valueSource, Object target, byte kind) {
        this.kind = kind;
        this.valueSource = valueSource;
        this.target = target;
    }

    @Override
    public boolean advance() {
        Stepper stepper = (Stepper)(this.valueSource);
        Clock clock = (Clock)(this.target);

        // Once finished is set, advance returns true and leaves both stepper and clock untouched.
        boolean finished = stepper.finished;
        if (!finished) {
            stepper.prepare();
            // The next expected time is written back to the clock before stepping, so the
            // following call continues from it.
            long nextExpected = Clock.tick(stepper.origin, clock.lastTime);
            clock.lastTime = nextExpected;
            finished = !stepper.step(stepper.cursor, clock.offset + nextExpected);
            stepper.finished = finished;
        }
        return finished;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        switch (this.kind) {
        default:

          ReadableState rendererRotation = (MutableState) this.valueSource;

          SurfaceViewRenderer renderer = (SurfaceViewRenderer) this.target;

          int rendererDegrees = ((Number) rendererRotation.getValue()).intValue();

          // With no extra rotation the original frame passes through. Otherwise a new frame shares
          // the same buffer with rotation (extra + frame rotation) mod 360; for example, 270 + 180
          // gives 90.
          if (rendererDegrees == 0) {
            renderer.onFrame(frame);
          } else {
            renderer.onFrame(
              new VideoFrame(frame.getBuffer(), (rendererDegrees + frame.getRotation()) % 360, frame.getTimestampNs())
            );
          }

          break;
        case 1:

          ReadableState previewRotation = (MutableState) this.valueSource;

          PreviewTextureView preview = (PreviewTextureView) this.target;

          int previewDegrees = ((Number) previewRotation.getValue()).intValue();

          // Same rotation rule as the renderer branch, applied to the preview view.
          if (previewDegrees == 0) {
            preview.onFrame(frame);
          } else {
            preview.onFrame(
              new VideoFrame(frame.getBuffer(), (previewDegrees + frame.getRotation()) % 360, frame.getTimestampNs())
            );
          }

          break;
        }
    }
}
