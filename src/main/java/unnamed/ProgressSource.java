/*
 * Every implementation returns the one static KEY, so in a coroutine context a newer element of
 * this type replaces an older one. getProgress returns the scale.
 */
package unnamed;

/**
 * A coroutine-context element giving the scale of motion (animation) durations; found by KEY.
 */
public interface ProgressSource extends CoroutineContext.Element {
    CoroutineContext.Key KEY = new CoroutineKey("MotionDurationScale");

    float getProgress();

    /** Passes the initial value and this element to operation and returns its result. */
    Object fold(ComposableLambda operation, Object initial);

    @Override
    default CoroutineContext.Key getKey() {
        return KEY;
    }
}
