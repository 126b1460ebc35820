/*
 * Pairs a Handler with the Runnable posted to it, so that dispose can remove every pending post of
 * that same Runnable from the handler's queue.
 */
package unnamed;

import android.os.Handler;

/**
 * A block posted to a handler; dispose takes it off the handler's queue.
 */
public final class HandlerCallback implements Disposable {
    public final Handler handler;
    public final Runnable block;

    public HandlerCallback(Handler handler, Runnable block) {
        this.handler = handler;
        this.block = block;
    }

    @Override
    public void dispose() {
        handler.removeCallbacks(block);
    }
}
