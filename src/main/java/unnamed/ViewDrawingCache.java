/*
 * Hands out drawing layers for a ComposeView and recycles them, with both operations serialized on
 * one lock. At construction it registers component callbacks on the application context if the
 * view is already attached. It also installs an attach listener that receives this instance.
 */
package unnamed;

import android.content.Context;

public final class ViewDrawingCache implements DrawingCache {
    public final ComposeView view;
    public final Object lock;
    public final ComponentCallbackListener callbacks;
    public boolean registered;

    public ViewDrawingCache(ComposeView view) {
        this.view = view;
        this.lock = new Object();
        this.callbacks = new ComponentCallbackListener();
        if (view.isAttachedToWindow()) {
            Context context = view.getContext();
            // The registered flag stops the callbacks from being registered twice.
            if (!this.registered) {
                context.getApplicationContext().registerComponentCallbacks(this.callbacks);
                this.registered = true;
            }
        }
        view.addOnAttachStateChangeListener(new AttachListener(this, (byte) 0));
    }

    @Override // unnamed.DrawingCache
    public final DrawingLayer acquire() {
        DrawingLayer entry;
        synchronized (this.lock) {
            this.view.getUniqueDrawingId();
            entry = new DrawingLayer(new EntryStore());
        }
        return entry;
    }

    @Override // unnamed.DrawingCache
    public final void release(DrawingLayer entry) {
        synchronized (this.lock) {
            // The released flag makes release idempotent, so this path recycles an entry at most
            // once.
            if (!entry.released) {
                entry.released = true;
                entry.recycle();
            }
        }
    }
}
