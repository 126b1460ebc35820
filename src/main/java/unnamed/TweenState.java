/*
 * Keeps the state of one insets animation. Progress is pushed in through setProgress and read back
 * through the interpolator.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * One running insets animation: the inset types it moves, how far it has got, its alpha and
 * duration. Subclasses may read these live from a platform animation instead.
 */
public class TweenState {
    private final int typeMask;
    private final Interpolator interpolator;
    private final long durationMillis;
    private float fraction;
    /**
     * Starts fully opaque, and no method in this class changes it.
     */
    private float alpha = 1.0f;

    public TweenState(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    public float getScale() {
        return this.alpha;
    }

    public long getDuration() {
        return this.durationMillis;
    }

    /** The progress passed through the interpolator, or as it is without one. */
    public float getInterpolatedProgress() {
        // The raw progress is stored, and the interpolation is redone on every read.
        return this.interpolator != null ? this.interpolator.getInterpolation(this.fraction) : this.fraction;
    }

    public int getId() {
        // The id is the inset type mask given at construction.
        return this.typeMask;
    }

    public void setProgress(float progress) {
        this.fraction = progress;
    }
}
