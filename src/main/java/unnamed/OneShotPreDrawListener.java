/*
 * Runs an action once, just before the next draw of a view, then unregisters itself from both the
 * view tree observer and the view's attach-state listeners. It keeps the observer taken at
 * construction and replaces it on each attach. Removal uses the stored observer while it is alive,
 * and the view's current observer otherwise. Detaching removes both listeners without running the
 * action.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    public final View view;
    public final Runnable action;

    public ViewTreeObserver observer;

    public OneShotPreDrawListener(View view, Runnable action) {
        this.view = view;
        observer = view.getViewTreeObserver();
        this.action = action;
    }

    @Override
    public final boolean onPreDraw() {
        boolean alive = observer.isAlive();
        View targetView = view;
        if (alive) {
            observer.removeOnPreDrawListener(this);
        } else {
            ViewTreeObserver liveObserver = targetView.getViewTreeObserver();
            liveObserver.removeOnPreDrawListener(this);
        }

        // Both registrations are dropped before the action runs, so the action cannot run a second
        // time.
        targetView.removeOnAttachStateChangeListener(this);

        Runnable block = action;
        block.run();

        // Returning true lets the current draw pass proceed.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View attached) {
        ViewTreeObserver newObserver = attached.getViewTreeObserver();
        observer = newObserver;
    }

    @Override
    public final void onViewDetachedFromWindow(View detached) {
        boolean alive = observer.isAlive();
        View targetView = view;
        if (alive) {
            observer.removeOnPreDrawListener(this);
        } else {
            ViewTreeObserver liveObserver = targetView.getViewTreeObserver();
            liveObserver.removeOnPreDrawListener(this);
        }

        targetView.removeOnAttachStateChangeListener(this);
    }
}
