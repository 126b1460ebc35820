/*
 * Adapts a platform WindowInsetsAnimation to the TweenState API. Each getter and setProgress
 * forwards straight to the wrapped animation, while the superclass is built with zero and null
 * values.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class InsetsAnimationCompat extends TweenState {

    public final WindowInsetsAnimation animation;

    public InsetsAnimationCompat(WindowInsetsAnimation animation) {
        super(0, null, 0L);
        this.animation = animation;
    }

    @Override
    public final float getScale() {
        // Alpha of the insets animation is reported as the scale.
        return animation.getAlpha();
    }

    @Override
    public final long getDuration() {
        return animation.getDurationMillis();
    }

    @Override
    public final float getInterpolatedProgress() {
        return animation.getInterpolatedFraction();
    }

    @Override
    public final int getId() {
        // The id is the animation's insets type mask.
        return animation.getTypeMask();
    }

    @Override
    public final void setProgress(float progress) {
        animation.setFraction(progress);
    }
}
