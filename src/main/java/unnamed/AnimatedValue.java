package unnamed;

import android.os.Looper;
import android.view.Choreographer;

/**
 * A value that animates to each new target along its spec, one step per display frame: its state
 * is written every frame, so what reads it recomposes or redraws. Kind 0 animates ColorValues
 * channel by channel, kind 1 FloatValues. Off a looper thread a new target is taken at once.
 */
public final class AnimatedValue implements ReadableState, Choreographer.FrameCallback {
    public final byte kind;
    public final MutableState state;
    public AnimatedState spec;
    private Object from;
    private Object target;
    private long startNanos = -1L;
    private boolean running;

    public AnimatedValue(Object initial, byte kind) {
        this.kind = kind;
        this.state = StateFactoryKt.mutableStateOf(initial);
        this.target = initial;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    /** Starts animating from the current value to newTarget; nothing when it already is the target. */
    public void animateTo(Object newTarget) {
        if (EqualsUtil.areEqual(target, newTarget)) {
            return;
        }
        target = newTarget;
        from = state.getValue();
        // The value jumps straight to the target when there is no spec, when the duration is zero
        // or negative, or on a thread with no Looper for the Choreographer.
        if (spec == null || spec.durationMillis <= 0 || Looper.myLooper() == null) {
            state.setValue(newTarget);
            return;
        }
        // A new target during a run restarts the timing at the next frame, starting from the value
        // shown now.
        startNanos = -1L;
        if (!running) {
            running = true;
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    /** Jumps to value at once, ending a running animation; value becomes the target too. */
    public void snapTo(Object value) {
        if (running) {
            running = false;
            Choreographer.getInstance().removeFrameCallback(this);
        }
        target = value;
        state.setValue(value);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // The first frame of a run only fixes the start time, so it yields fraction 0.
        if (startNanos < 0L) {
            startNanos = frameTimeNanos;
        }
        // Example: 300 ms is 3e8 ns, so 150 ms into the run the fraction is 0.5 and the eased
        // value is halfway.
        float fraction = (frameTimeNanos - startNanos) / (spec.durationMillis * 1_000_000.0F);
        if (fraction >= 1.0F) {
            running = false;
            state.setValue(target);
            return;
        }
        state.setValue(lerp(from, target, spec.ease(fraction)));
        Choreographer.getInstance().postFrameCallback(this);
    }

    private Object lerp(Object start, Object stop, float t) {
        if (kind == 0) {
            int a = ColorValue.toArgb(((ColorValue) start).value);
            int b = ColorValue.toArgb(((ColorValue) stop).value);
            int argb = 0;
            // Each byte of the ARGB int is lerped and rounded on its own: a channel going from 0
            // to 255 at t = 0.5 becomes 128.
            for (int shift = 0; shift < 32; shift += 8) {
                int ca = (a >>> shift) & 0xFF;
                int cb = (b >>> shift) & 0xFF;
                argb |= (Math.round(ca + (cb - ca) * t) & 0xFF) << shift;
            }
            return new ColorValue(ColorValue.fromArgb(argb));
        }
        float fa = ((FloatValue) start).value;
        float fb = ((FloatValue) stop).value;
        return new FloatValue(fa + (fb - fa) * t);
    }
}
