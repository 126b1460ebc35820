/*
 * Adapts a Future to Disposable.
 */
package unnamed;

import java.util.concurrent.Future;

/**
 * A scheduled task; dispose cancels it if it has not run yet.
 */
public final class FutureHandle implements Disposable {
    public final Future future;

    public FutureHandle(Future future) {
        this.future = future;
    }

    @Override
    public void dispose() {
        // false: a task already running is not interrupted, so only one not yet started is
        // stopped.
        future.cancel(false);
    }
}
