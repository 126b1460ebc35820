package unnamed;

import android.view.View;

/**
 * Installs insets animation callbacks on views.
 */
public class AnimationCallbacks {
    protected AnimationCallbacks() {
    }

    /** Makes callback follow the insets animations of view; null removes it. */
    public static void setCallback(View view, InsetsAnimationCallback callback) {
        view.setWindowInsetsAnimationCallback(callback == null ? null : new InsetsAnimationAdapter(callback));
    }
}
