/*
 * Base for callbacks on inset animations. Subclasses must supply onApplyInsets and onProgress,
 * onPrepare and onEnd do nothing unless overridden, and dispatchMode is fixed at construction.
 */
package unnamed;

import java.util.List;

public abstract class InsetsAnimationCallback {
    public final int dispatchMode;
    public er2 lastInsets;

    public InsetsAnimationCallback(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public void onPrepare(TweenState animation) {
    }

    public void onEnd(TweenState animation) {
    }

    public abstract er2 onApplyInsets(er2 insets, List runningAnimations);

    public abstract InsetsPair onProgress(TweenState animation, InsetsPair insets);
}
