/*
 * Invoked with the received and total byte counts as Longs. It throttles updates by wall-clock
 * time and pushes each accepted update into AppState.state with an atomic swap.
 */
package unnamed;

/**
 * Shows the progress of a channel-file transfer (kind 0 a download, kind 1 an upload; both take
 * the same path) in the screen state as a DownloadInfo of fileName: at the start, at the end, and
 * in between at most every 250 ms, counted from lastUpdate, which it moves on at each update.
 */
public final class ProgressListener implements ComposableLambda {
    public final Timestamp lastUpdate;
    public final String fileName;
    public final byte kind;

    public ProgressListener(Timestamp lastUpdate, String fileName, byte kind) {
        this.lastUpdate = lastUpdate;
        this.fileName = fileName;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receivedArg, Object totalArg) {
        long received = ((Long) receivedArg).longValue();
        long total = ((Long) totalArg).longValue();
        long now = System.currentTimeMillis();
        // A call with received at 0 or at total always passes, and a total of 0 lets every call
        // through. Otherwise at least 250 ms must have passed since lastUpdate: after an update at
        // 1000 ms, the next one lands at 1250 ms or later.
        if (received == 0L || received >= total || now - this.lastUpdate.time >= 250L) {
            this.lastUpdate.time = now;
            DownloadInfo info = new DownloadInfo(this.fileName, received, total);
            MutableStateFlow flow = AppState.state;
            Object value;
            // The loop retries until no other writer has replaced the state between the read and
            // the compareAndSet, so concurrent changes are not lost.
            do {
                value = flow.getValue();
            } while (!flow.compareAndSet(value, UiState.copy((UiState) value, null, null, null, null, 0, 0, null, null, false, false, null, null,
                    null, null, null, 0, 0, null, null, false, false, null, 0L, false, null, false, 0,
                    false, null, 0, null, null, false, null, info, null, -1, 47)));
        }
        return Unit.INSTANCE;
    }
}
