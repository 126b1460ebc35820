/*
 * Single-slot collector state for a SharedFlowImpl. trySeek claims the slot at the flow's replay
 * index, lowering minCollector when that index is smaller. consumeSeekSamples frees the slot and
 * passes the held index to updateCollectorIndex.
 */
package unnamed;

public final class SeekState extends SeekSource {
    // a negative value marks the slot as free
    public long pendingSeekTime = -1;
    public SuspendedCall pendingSeekState;

    @Override
    public final boolean trySeek(SharedFlowImpl deferredSession) {
        SharedFlowImpl flow = deferredSession;
        // An already-claimed slot refuses a second claim.
        if (this.pendingSeekTime >= 0) {
            return false;
        }
        long j = flow.replayIndex;
        if (j < flow.minCollector) {
            flow.minCollector = j;
        }
        this.pendingSeekTime = j;
        return true;
    }

    @Override
    public final Continuation[] consumeSeekSamples(SharedFlowImpl deferredSession) {
        SharedFlowImpl flow = deferredSession;
        long j = this.pendingSeekTime;
        // The slot is cleared before the update, so it can be claimed again right away.
        this.pendingSeekTime = -1L;
        this.pendingSeekState = null;
        return flow.updateCollectorIndex(j);
    }
}
