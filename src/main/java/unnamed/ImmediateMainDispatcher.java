/*
 * Lets main-thread work run inline when it is already on the main looper. isDispatchNeeded is
 * false there, so the coroutine runs the block at once. From any other thread, including one with
 * no looper, dispatch and schedule hand the block to MainDispatchers.mainDispatcher.
 */
package unnamed;

import android.os.Looper;

/**
 * The main-thread dispatcher that runs a block at once when it is resumed on the main thread
 * already, and posts it there otherwise; modifier nodes run their coroutines on it, so a handler
 * launched while an event is delivered sees that event.
 */
public final class ImmediateMainDispatcher extends CoroutineDispatcher {
    public static final ImmediateMainDispatcher INSTANCE = new ImmediateMainDispatcher();

    private ImmediateMainDispatcher() {
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return Looper.myLooper() != Looper.getMainLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        MainDispatchers.mainDispatcher.dispatch(context, block);
    }

    @Override
    public Disposable schedule(long delayMillis, Runnable block) {
        return MainDispatchers.mainDispatcher.schedule(delayMillis, block);
    }

    @Override
    public String toString() {
        return "Dispatchers.Main.immediate";
    }
}
