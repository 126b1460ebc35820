/*
 * Finds the animation duration scale in a coroutine context, uses 1 when none is set, and rejects
 * negative values.
 */
package unnamed;

/** Reads how animations should be timed from a coroutine context. */
public final class MotionUtils {
    private MotionUtils() {
    }

    /**
     * The duration scale of the context's ProgressSource: 1 without one, 0 when animations are
     * off. A negative scale is an error.
     */
    public static float durationScale(CoroutineContext context) {
        ProgressSource source = (ProgressSource) context.get(ProgressSource.KEY);
        float scale = source != null ? source.getProgress() : 1.0F;
        // The test is written as not-greater-or-equal so that a NaN scale also fails, because
        // every comparison with NaN is false; a scale of exactly 0 passes.
        if (!(scale >= 0.0F)) {
            throw new IllegalStateException("negative animation duration scale: " + scale);
        }
        return scale;
    }
}
