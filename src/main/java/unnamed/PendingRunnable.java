/*
 * Defers leaving a stream to the StreamManager's executor. When the job arrives, it checks that
 * the manager's streamState is still this very share, so a late job for an earlier stream cannot
 * leave a later one.
 */
package unnamed;

/**
 * A job for the stream a StreamManager watches, run on its executor and chosen by kind: kind 0
 * leaves a stream that ended or could not be watched, kind 1 one whose connection failed, unless
 * another stream is watched by then.
 */
public final class PendingRunnable implements Runnable {
    public final StreamManager streamManager;
    public final PendingShare share;
    public final byte kind;

    public PendingRunnable(StreamManager streamManager, PendingShare share, byte kind) {
        this.streamManager = streamManager;
        this.share = share;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            case 1:
                // Identity check: if streamState now holds any other object, even an equal one,
                // the job does nothing.
                if (this.streamManager.streamState == this.share) {
                    this.streamManager.leaveStream(true);
                }
                return;
            default:
                // Only kinds 0 and 1 are handled; a job built with any other kind fails when it
                // runs.
                throw new IllegalStateException("PendingRunnable kind " + this.kind);
        }
    }
}
