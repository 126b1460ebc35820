/*
 * Forwards each stage of a platform insets animation to callback, after wrapping its arguments.
 * onStart packs the bounds into an InsetsPair and turns the pair the callback returns into new
 * platform Bounds. onProgress wraps every running animation, hands the callback er2.c(insets,
 * null), records the callback's result in callback.lastInsets and returns that result's platform
 * form.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the platform's insets animation calls on to an InsetsAnimationCallback, in its forms:
 * animations as InsetsAnimationCompat, insets as er2 and bounds as an InsetsPair of kind 9.
 */
public final class InsetsAnimationAdapter extends WindowInsetsAnimation.Callback {
    public final InsetsAnimationCallback callback;

    public InsetsAnimationAdapter(InsetsAnimationCallback callback) {
        // The platform callback takes its dispatch mode only at construction, so
        // callback.dispatchMode must already be set when the adapter is built.
        super(callback.dispatchMode);
        this.callback = callback;
    }

    @Override
    public void onPrepare(WindowInsetsAnimation animation) {
        callback.onPrepare(new InsetsAnimationCompat(animation));
    }

    @Override
    public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        InsetsPair given = new InsetsPair(InsetValues.of(bounds.getLowerBound()), InsetValues.of(bounds.getUpperBound()), (byte) 9);
        // At start, the callback's onProgress receives the bounds. The pair it returns must hold
        // InsetValues in both slots, or the casts below throw.
        InsetsPair result = callback.onProgress(new InsetsAnimationCompat(animation), given);
        return WindowInsetsHelper.newBounds(((InsetValues) result.lower).toInsets(), ((InsetValues) result.upper).toInsets());
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
        ArrayList animations = new ArrayList(runningAnimations.size());
        for (WindowInsetsAnimation animation : runningAnimations) {
            animations.add(new InsetsAnimationCompat(animation));
        }
        er2 result = callback.onApplyInsets(er2.c(insets, null), animations);
        // Kept on the callback so later readers see the insets of the latest frame.
        callback.lastInsets = result;
        return result.g();
    }

    @Override
    public void onEnd(WindowInsetsAnimation animation) {
        callback.onEnd(new InsetsAnimationCompat(animation));
    }
}
