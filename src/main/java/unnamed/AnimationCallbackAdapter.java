package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

/**
 * An animated drawable's callback that runs onStart when its animation starts and onEnd when it
 * ends; either may be null.
 */
public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
    public final ValueProvider onStart;
    public final ValueProvider onEnd;

    public AnimationCallbackAdapter(ValueProvider onStart, ValueProvider onEnd) {
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationStart(Drawable drawable) {
        // A null provider just skips that event.
        if (onStart != null) {
            onStart.getValue();
        }
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        if (onEnd != null) {
            onEnd.getValue();
        }
    }
}
