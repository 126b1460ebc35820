/*
 * A scheduled task node that sorts by its nanoTime and lives in a DelayedHeap at a tracked index.
 * _heap holds the owning heap or a shared marker meaning disposed; once the marker is set, adding
 * returns 2, setHeap rejects the node and dispose does nothing. Locking is always node first, then
 * heap, in both tryAddTo and dispose.
 */
package unnamed;

public abstract class DelayedNode implements Runnable, Comparable, Disposable {

    private volatile Object _heap;
    public long nanoTime;
    public int index; // index in delayed heap

    public DelayedNode(long j) {
        this.nanoTime = j;
        this.index = -1;
    }

    /**
     * Returns 0 when added, 1 when the schedule state is already completed, and 2 when this node
     * was disposed.
     */
    public final int tryAddTo(long now, DelayedHeap delayedHeap, ScheduleState scheduleState) {
        synchronized (this) {
            if (_heap == ChannelComponents.channelTitleStyle) {
                return 2;
            }
            synchronized (delayedHeap) {
                DelayedHeap head = delayedHeap;
                DelayedNode[] nodes = head.queue;
                DelayedNode first = nodes != null ? nodes[0] : null;
                ScheduleState state = scheduleState;
                boolean disposed = UnsafeAccess.UNSAFE.getIntVolatile(state, ScheduleState.completedOffset) == 1;
                if (disposed) return 1;
                long scheduledAt;
                // In an empty heap the heap's clock is reset to now; otherwise it moves to the
                // earlier of now and the first node's time, but never backwards.
                if (first == null) {
                    head.timeNow = now;
                    scheduledAt = now;
                } else {
                    long nodeTime = first.nanoTime;
                    long effective = nodeTime - now < 0 ? nodeTime : now;
                    long current = head.timeNow;
                    long computed = current;
                    if (effective - current > 0) {
                        computed = effective;
                    }
                    head.timeNow = computed;
                    scheduledAt = computed;
                }
                long delay = nanoTime - scheduledAt;
                // A time earlier than the heap's clock is raised to it, so e.g. nanoTime 100
                // against a clock of 150 becomes 150 and keeps heap order consistent.
                if (delay < 0) {
                    nanoTime = scheduledAt;
                }
                head.add(this);
                return 0;
            }
        }
    }

    public final void setHeap(DelayedHeap heap) {
        boolean flag = _heap != ChannelComponents.channelTitleStyle;
        if (!flag) {
            TransferCurve.throwIllegalArgumentMessage("Failed requirement.");
            return;
        }
        _heap = heap;
    }

    @Override
    public final int compareTo(Object o) {
        long delta = this.nanoTime;
        long otherNano = ((DelayedNode) o).nanoTime;
        long diff = delta - otherNano;
        if (diff > 0) return 1;
        if (diff < 0) return -1;
        return 0;
    }

    @Override
    public final void dispose() {
        DelayedHeap heap = null;
        synchronized (this) {
            Object current = _heap;
            Object marker = ChannelComponents.channelTitleStyle;
            if (current == marker) {
                return;
            }
            if (current instanceof DelayedHeap) {
                heap = (DelayedHeap) current;
            }
            // The heap is read again under its own lock, and the node is removed at its stored
            // index only if still attached; the marker is then set so the node cannot be re-added.
            if (heap != null) {
                synchronized (heap) {
                    Object value = _heap;
                    DelayedHeap target = null;
                    if (value instanceof DelayedHeap) {
                        target = (DelayedHeap) value;
                    }
                    if (target != null) {
                        heap.removeAt(index);
                    }
                }
            }
            _heap = marker;
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + nanoTime + "]";
    }
}
