/*
 * Applies one FloatCurve to each component of an AnimationVector on its own. Values and end values
 * are built component by component, and the duration is the longest component's duration. The
 * length of initialValue drives every loop, so targetValue and initialVelocity must be at least
 * that long.
 */
package unnamed;

/**
 * A FloatCurve run on every dimension of an animation vector at once: each dimension animates on
 * its own, and the whole takes as long as the slowest dimension.
 */
public final class FloatCurveSpec implements kn2, AnimationSpec {
    public final FloatCurve curve;

    public FloatCurveSpec(FloatCurve curve) {
        this.curve = curve;
    }

    /** A float curve always ends. */
    @Override
    public boolean a() {
        return false;
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    @Override
    public AnimationVector getEndValueAt(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // Each component goes through curve.evaluateSlope with its own initial value, target and
        // velocity at the same playTime.
        float[] values = new float[initialValue.values.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = this.curve.evaluateSlope(playTime, initialValue.values[i], targetValue.values[i], initialVelocity.values[i]);
        }
        return new AnimationVector(values);
    }

    @Override
    public long getDuration(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // Starting from 0 means an empty vector has duration 0. For example, component durations
        // of 300 and 500 give 500, so the faster component simply holds its end.
        long duration = 0L;
        for (int i = 0; i < initialValue.values.length; i++) {
            duration = Math.max(duration, this.curve.toKey(initialValue.values[i], targetValue.values[i], initialVelocity.values[i]));
        }
        return duration;
    }

    @Override
    public AnimationVector getValueAt(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // Each component's value comes from the curve independently; the components do not affect
        // one another.
        float[] values = new float[initialValue.values.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = this.curve.evaluateValue(playTime, initialValue.values[i], targetValue.values[i], initialVelocity.values[i]);
        }
        return new AnimationVector(values);
    }
}
