/*
 * Groups several operations that share five untyped fields, with each method casting them to the
 * types it needs, so an instance supports a method only when the objects stored match that
 * method's casts. One path reports exchange completion and failures to a listener and connection
 * statistics, another leases connections and binds them to this exchange, another runs change
 * processing and returns a bit set, and others release context callbacks or update a paging
 * window. The released flag is shared: process uses it as a guard against re-entry, release as a
 * run-once flag, and trackFailure sets it on any failure.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.lang.ref.WeakReference;

public final class CallExchange {

    public Object connectionPool;
    public Object context;
    public Object callback;
    public boolean released;
    public Object listener;
    /** As the image loader's system callbacks: the Trimmer of its memory cache when the UI is hidden. */
    public Object trimmer;

    /**
     * A failure is recorded before the listener hears of it, so connection statistics are up to
     * date when messageDone runs; the listener's return value is passed back unchanged.
     */
    public IOException exchangeMessageDone(boolean requestDone, boolean hasBody, IOException e) {
        ExchangeListener listener = (ExchangeListener) this.listener;
        if (e != null) {
            trackFailure(e);
        }
        return listener.messageDone(this, hasBody, requestDone, e);
    }

    /**
     * Returns 0 without work when already running or released; otherwise the flag is held for the
     * call and cleared in finally, even if processing throws.
     */
    public int process(AuthRepository repo, ComposeView env, boolean flag) {
        ResultCollector collector = (ResultCollector) this.callback;
        Accumulator buffer = (Accumulator) this.context;
        if (this.released) {
            return 0;
        }
        try {
            this.released = true;
            SingleSelectionLayout outcome = ((ChangeProducer) this.connectionPool).produce(repo, env);
            ItemList events = (ItemList) outcome.changes;
            // If no event is pressed now or was pressed before, every event is hit-tested below,
            // not just those that just went down.
            boolean allClosed = true;
            int count = events.size();
            for (int idx = 0; idx < count; idx++) {
                LifecycleEvent event = (LifecycleEvent) events.valueAt(idx);
                if (event.pressed || event.previousPressed) {
                    allClosed = false;
                    break;
                }
            }
            boolean consumed = false;
            int total = events.size();
            for (int idx = 0; idx < total; idx++) {
                LifecycleEvent event = (LifecycleEvent) events.valueAt(idx);
                if (allClosed || ComposerUtils.changedToDown(event)) {
                    ((LayoutNode) this.listener).hitTest(event.position, buffer, event.fromTouch, true);
                    // The buffer is reused for each event, so it is cleared after each recorded
                    // hit path to stop results leaking into the next event.
                    if (!buffer.values.isEmpty()) {
                        collector.addHitPath(event.id, buffer, ComposerUtils.changedToDown(event));
                        buffer.clear();
                    }
                }
            }
            consumed = collector.dispatchChanges(outcome, flag) || consumed;
            boolean hasInvoicing = false;
            if (!outcome.suppressed) {
                int total2 = events.size();
                for (int idx = 0; idx < total2; idx++) {
                    LifecycleEvent event = (LifecycleEvent) events.valueAt(idx);
                    // An event without a position change is skipped, so bit 1 is set only by an
                    // event that moved and was consumed, and only when the outcome is not
                    // suppressed.
                    if (LongBox.isEqualTo(ComposerUtils.positionChange(event, true), 0L)) {
                        continue;
                    }
                    if (!event.isConsumed()) {
                        continue;
                    }
                    hasInvoicing = true;
                    break;
                }
            }
            boolean hasPayments = false;
            int total3 = events.size();
            for (int idx = 0; idx < total3; idx++) {
                LifecycleEvent event = (LifecycleEvent) events.valueAt(idx);
                if (event.isConsumed()) {
                    hasPayments = true;
                    break;
                }
            }
            // Result bits: 1 when dispatch consumed, 2 for a consumed moving event, 4 for any
            // consumed event; e.g. all three true gives 1|2|4 = 7.
            return (consumed ? 1 : 0) | ((hasInvoicing ? 1 : 0) << 1) | ((hasPayments ? 1 : 0) << 2);
        } finally {
            this.released = false;
        }
    }

    /**
     * An acquire failure is tracked before being rethrown; a returned lease is tied to this
     * exchange, and a null lease is returned as is.
     */
    public ConnectionLease acquireConnection(boolean flag) throws IOException {
        ConnectionLease lease;
        try {
            lease = ((ConnectionPool) this.connectionPool).acquire(flag);
        } catch (IOException e) {
            trackFailure(e);
            throw e;
        }
        if (lease != null) {
            lease.exchange = this;
        }
        return lease;
    }

    /**
     * Synchronized and run once: later calls return at once. Callbacks are unregistered only when
     * a context was stored, but the weak reference is always cleared.
     */
    public synchronized void release() {
        if (this.released) {
            return;
        }
        this.released = true;
        Context ctx = (Context) this.context;
        if (ctx != null) {
            ((ComponentRegistry) this.callback).unregister(ctx);
            ctx.unregisterComponentCallbacks((MemoryTrimCallback) this.connectionPool);
        }
        ((WeakReference) this.listener).clear();
    }

    public void trackFailure(IOException e) {
        this.released = true;
        ((ErrorCallback) this.callback).onFailure(e);
        ConnectionPool pool = (ConnectionPool) this.connectionPool;
        ConnectionStats stats = pool.getStats();
        ExchangeListener listener = (ExchangeListener) this.listener;
        synchronized (stats) {
            // The first stream reset with code 8 only bumps the refused count; from the second on,
            // the connection is closed and a failure counted. Code 9 on a canceled listener is
            // ignored; any other code closes and counts.
            if (e instanceof StreamResetException) {
                StreamResetException sre = (StreamResetException) e;
                if (sre.errorCode == 8) {
                    stats.refusedCount++;
                    if (stats.refusedCount <= 1) {
                        return;
                    }
                    stats.closed = true;
                    stats.failureCount++;
                    return;
                } else if (sre.errorCode == 9 && listener.canceled) {
                    return;
                } else {
                    stats.closed = true;
                    stats.failureCount++;
                    return;
                }
            }
            boolean hasCause = stats.multiplexer != null;
            // With no multiplexer, or on a route error, the connection is closed; the failure is
            // recorded against the route only if the connection never succeeded.
            if (!hasCause || (e instanceof RouteException)) {
                stats.closed = true;
                if (stats.successCount != 0) {
                    return;
                }
                ConnectionStats.recordFailure(listener.client, stats.route, e);
                stats.failureCount++;
            }
        }
    }

    /**
     * Records the position and rebuilds a window of pages in steps of 30 only when the position
     * changed; e.g. position 250 gives page start 240 and range 140..370, while 75 gives start 60
     * and range 0..190 after clamping.
     */
    public void updatePage(int position, int dataCount) {
        if (!(position >= 0)) {
            TransferCurve.throwIllegalArgumentMessage("Index should be non-negative (" + position + ")");
        }
        ParcelableInteger pageSizeHolder = (ParcelableInteger) this.listener;
        pageSizeHolder.setIntValue(position);
        PageState pagingState = (PageState) this.context;
        if (position != pagingState.lastPosition) {
            pagingState.lastPosition = position;
            int windowSize = 130;
            int pageStart = (position / 30) * 30;
            int start = Math.max(pageStart - 100, 0);
            int end = pageStart + windowSize;
            IntRange visiblePages = StateFactoryKt.createRange(start, end);
            pagingState.visibleRange.setValue(visiblePages);
        }
        ((ParcelableInteger) this.callback).setIntValue(dataCount);
    }

}
