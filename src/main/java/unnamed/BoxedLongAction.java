/*
 * Drives a value toward a moving target one display frame at a time through the Choreographer.
 * follow stores the source and posts the first callback, with running keeping it from being posted
 * twice. Each doFrame closes a third of every coordinate's gap and reposts itself, so frames keep
 * coming after arrival. Only onForgotten or onAbandoned removes the callback.
 */
package unnamed;

import android.os.Looper;
import android.view.Choreographer;

/**
 * An animated offset (LongBox) that follows a source: each display frame its state moves a third
 * of the way to the source's value, landing on it once every coordinate is within threshold; a
 * source that is not a number (an unspecified offset) is taken at once. It follows from follow
 * until it leaves the composition. Off a looper thread it takes the source's value at once.
 */
public final class BoxedLongAction implements Choreographer.FrameCallback, RememberObserver {
    public final ValueConverter converter;
    public final LongBox threshold;
    public final AnimationState state;
    private ReadableState source;
    private boolean running;

    public BoxedLongAction(LongBox initial, ValueConverter converter, LongBox threshold, int mask) {
        this.converter = converter;
        this.threshold = threshold;
        this.state = new AnimationState(converter, initial, null, mask);
    }

    /** Starts following source. */
    public void follow(ReadableState source) {
        this.source = source;
        // Without a looper the Choreographer cannot be used, so the value jumps to the source and
        // no callback is posted.
        if (Looper.myLooper() == null) {
            state.valueState.setValue(source.getValue());
            return;
        }
        if (!running) {
            running = true;
            state.isRunning = true;
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    private void stop() {
        if (running) {
            running = false;
            state.isRunning = false;
            Choreographer.getInstance().removeFrameCallback(this);
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        Object target = source.getValue();
        // The current values are cloned so stepping them does not change the array the converter
        // returned.
        float[] now = ((AnimationVector) converter.convertToVector.invoke(state.getValue())).values.clone();
        float[] goal = ((AnimationVector) converter.convertToVector.invoke(target)).values;
        float[] limit = ((AnimationVector) converter.convertToVector.invoke(threshold)).values;
        boolean arrived = true;
        for (int i = 0; i < now.length; i++) {
            float distance = goal[i] - now[i];
            // A NaN distance fails this test, so that coordinate counts as arrived; going from 0
            // to 90 with limit 1 steps 30, 50, 63.3 and so on, then lands exactly on 90.
            if (Math.abs(distance) > limit[i]) {
                now[i] += distance / 3.0F;
                arrived = false;
            }
        }
        state.valueState.setValue(arrived ? target : converter.convertFromVector.invoke(new AnimationVector(now)));
        state.lastFrameTimeNanos = frameTimeNanos;
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        stop();
    }

    @Override
    public void onAbandoned() {
        stop();
    }
}
