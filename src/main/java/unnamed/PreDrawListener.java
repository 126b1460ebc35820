/*
 * Waits, across pre-draw passes, until the view has a size. It then unregisters itself and
 * completes the pending call with that size exactly once. Returning true from onPreDraw never
 * cancels the frame.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewSizeProvider holder;
    public final ViewTreeObserver observer;
    public final SuspendedCall callback;
    /**
     * Guards against completing the callback twice.
     */
    public boolean handled;

    public PreDrawListener(ViewSizeProvider holder, ViewTreeObserver observer, SuspendedCall callback) {
        this.holder = holder;
        this.observer = observer;
        this.callback = callback;
    }

    @Override
    public final boolean onPreDraw() {
        ViewSizeProvider holder = this.holder;
        SizeSpec size = holder.currentSize();
        // A null size means the view is not measured yet, so the listener stays registered for the
        // next pass.
        if (size != null) {
            ViewTreeObserver observer = this.observer;
            // An observer that is no longer alive cannot accept removals, so the view's current
            // observer is used in that case.
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            } else {
                holder.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            if (!this.handled) {
                this.handled = true;
                this.callback.complete(size);
            }
        }
        return true;
    }
}
