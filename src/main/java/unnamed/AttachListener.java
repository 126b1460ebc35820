/*
 * Keeps a ViewDrawingCache's component callbacks registered with the application context for
 * exactly as long as the view is attached. The owner is cast to ViewDrawingCache on each event,
 * and the cache's registered flag is the state both handlers share.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Follows a view's attachment to its window. Kind 0, for a ViewDrawingCache: registers the
 * cache's callbacks with the application while the view is attached and unregisters them when it
 * is detached.
 */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final Object owner;
    public final byte kind;

    public AttachListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        ViewDrawingCache cache = (ViewDrawingCache) this.owner;
        Context context = view.getContext();
        // Repeated attach events register the callbacks only once. Detaching unregisters them
        // every time and clears the flag, so the next attach registers them again.
        if (!cache.registered) {
            context.getApplicationContext().registerComponentCallbacks(cache.callbacks);
            cache.registered = true;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        ViewDrawingCache cache = (ViewDrawingCache) this.owner;
        Context context = view.getContext();
        context.getApplicationContext().unregisterComponentCallbacks(cache.callbacks);
        cache.registered = false;
    }
}
