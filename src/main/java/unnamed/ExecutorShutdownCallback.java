/*
 * Wraps a callback so the executor is shut down once either outcome has been delivered to the
 * delegate. The finally blocks shut it down even if the delegate throws, and
 * ThreadPoolExecutor.shutdown still lets tasks already queued run.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCallback extends ContextInfoCollector {

    public final ContextInfoCollector delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(ContextInfoCollector delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailure(Throwable t) {
        try {
            delegate.onFailure(t);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void onSuccess(CallbackResult result) {
        try {
            delegate.onSuccess(result);
        } finally {
            executor.shutdown();
        }
    }
}
