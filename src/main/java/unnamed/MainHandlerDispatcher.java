/*
 * Runs coroutine blocks on the thread of the given handler. dispatch posts each block and falls
 * back to the default background dispatcher when the post is refused, and schedule posts a block
 * after a delay.
 */
package unnamed;

import android.os.Handler;

/**
 * Dispatcher of the main thread: blocks are posted to the handler of the main looper.
 */
public final class MainHandlerDispatcher extends CoroutineDispatcher {
    public final Handler handler;

    public MainHandlerDispatcher(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        if (!handler.post(block)) {
            // The looper has quit: the block runs on a background thread instead.
            BackgroundDispatchers.defaultDispatcher.dispatch(context, block);
        }
    }

    @Override
    public Disposable schedule(long delayMillis, Runnable block) {
        // A negative delay is clamped to 0, so schedule(-5, block) posts the block like
        // schedule(0, block).
        handler.postDelayed(block, Math.max(0L, delayMillis));
        // The returned HandlerCallback holds the same handler and block that were just posted.
        return new HandlerCallback(handler, block);
    }

    @Override
    public String toString() {
        return "Dispatchers.Main";
    }
}
