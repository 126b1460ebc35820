package unnamed;

import java.util.List;

/**
 * Subclasses must supply insets handling and progress; prepare and end default to doing nothing.
 */
public abstract class InsetsAnimationCallback {
    public final int dispatchMode;
    public WindowInsetsCompat lastInsets;

    public InsetsAnimationCallback(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public void onPrepare(InsetsAnimation animation) {
    }

    public void onEnd(InsetsAnimation animation) {
    }

    public abstract WindowInsetsCompat onApplyInsets(WindowInsetsCompat insets, List runningAnimations);

    public abstract InsetsPair onProgress(InsetsAnimation animation, InsetsPair insets);
}
