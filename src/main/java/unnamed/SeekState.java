package unnamed;

public final class SeekState extends SeekSource {
    // a negative value marks the slot as free
    public long pendingSeekTime = -1;
    public mn pendingSeekState;

    @Override
    public final boolean trySeek(t0 deferredSession) {
        k42 flow = (k42) deferredSession;
        if (this.pendingSeekTime >= 0) {
            return false;
        }
        long j = flow.m;
        if (j < flow.n) {
            flow.n = j;
        }
        this.pendingSeekTime = j;
        return true;
    }

    @Override
    public final ez[] consumeSeekSamples(t0 deferredSession) {
        k42 flow = (k42) deferredSession;
        long j = this.pendingSeekTime;
        this.pendingSeekTime = -1L;
        this.pendingSeekState = null;
        return flow.v(j);
    }
}
