/*
 * Pairs a Runnable with the Handler whose thread it is meant for; nothing here posts it.
 */
package unnamed;

import android.os.Handler;

/**
 * Work that runs on the thread of its handler.
 */
public final class ScheduledWork {
    public final Handler handler;
    public final Runnable work;

    public ScheduledWork(Handler handler, Runnable work) {
        this.handler = handler;
        this.work = work;
    }

    public Handler getHandler() {
        return handler;
    }
}
