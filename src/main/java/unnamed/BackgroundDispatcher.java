/*
 * Coroutine dispatcher that runs blocks on a ScheduledThreadPoolExecutor whose threads it names
 * and creates itself. It is both dispatcher and thread factory. dispatch runs a block as soon as a
 * thread is free; schedule delays it and returns a disposable handle.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Dispatcher that runs blocks on a pool of daemon threads.
 */
public final class BackgroundDispatcher extends CoroutineDispatcher implements ThreadFactory {
    public final String name;
    public final ScheduledThreadPoolExecutor executor;
    private final AtomicInteger threadCount = new AtomicInteger();

    public BackgroundDispatcher(String name, int threads) {
        this.name = name;
        // The dispatcher is its own thread factory, so every pool thread comes from newThread.
        this.executor = new ScheduledThreadPoolExecutor(threads, this);
        this.executor.setKeepAliveTime(60L, TimeUnit.SECONDS);
        // Core threads also end after 60 s idle, so an unused pool shrinks to no threads.
        this.executor.allowCoreThreadTimeOut(true);
        // Cancelled delayed blocks leave the queue at once instead of waiting for their time.
        this.executor.setRemoveOnCancelPolicy(true);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Numbers start at 1 per dispatcher, giving names like "Dispatchers.IO-worker-1".
        Thread thread = new Thread(runnable, name + "-worker-" + threadCount.incrementAndGet());
        // Daemon threads do not keep the JVM alive.
        thread.setDaemon(true);
        return thread;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        executor.execute(block);
    }

    @Override
    public Disposable schedule(long delayMillis, Runnable block) {
        // Negative delays are clamped to 0, so such a block runs as soon as possible.
        return new FutureHandle(executor.schedule(block, Math.max(0L, delayMillis), TimeUnit.MILLISECONDS));
    }

    @Override
    public String toString() {
        return name;
    }
}
