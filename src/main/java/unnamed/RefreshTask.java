/*
 * Each instance binds a StreamManager to one kind, and the switch in run does that job once. reset
 * is shared by the end-of-session, projection-stopped and stop-sharing cases, and the flag of
 * leaveStream tells whether the server is asked to remove this viewer.
 */
package unnamed;

import java.util.Iterator;

/**
 * A job for a StreamManager, run on its executor, chosen by kind: 1 ends all watching and sharing
 * when the voice session ends, 3 drops the stream's message along with the app's, 4 brings the
 * stream's microphone in line with the own voice (recording only while the own voice is sent and
 * the microphone is not muted), 5 ends a screen share whose projection the system stopped, 7 takes
 * the periodic statistics of a live share from its first viewer; 2 and 6 are the user's stop
 * watching and stop sharing.
 */
public final class RefreshTask implements Runnable {
    /** Seconds between two statistics of kind 7, as the share's periodic task is scheduled. */
    public static final double STATS_PERIOD_SECONDS = 5.0d;

    public final StreamManager streamManager;
    public final byte kind;

    public RefreshTask(StreamManager streamManager, byte kind) {
        this.streamManager = streamManager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        StreamManager manager = this.streamManager;
        switch (this.kind) {
            case 1:
                // The server is gone, so no remove request is sent.
                manager.leaveStream(false);
                // leaveStream comes first and reset second, so watching is ended before the share
                // and capture are released.
                manager.reset();
                return;
            case 2:
                // The user stops watching: the server is told to remove this viewer.
                manager.leaveStream(true);
                return;
            case 3:
                manager.updateState(new ValueMapper((byte) 9));
                return;
            case 4: {
                UiState state = (UiState) AppState.state.getValue();
                // The own voice counts as sent when the own id is among those talking.
                boolean ownVoice = state.talking.contains(Integer.valueOf(state.ownId));
                // true asks for no recording, when muted or not sending: muted false with the own
                // id talking gives false, so the microphone records.
                manager.updateAudioDevice(state.inputMuted || !ownVoice);
                return;
            }
            case 5:
                // A capturer still set means the share was not ended by the app itself.
                if (manager.videoCapturer != null) {
                    manager.reset();
                }
                return;
            case 6:
                // The user stops the own share: viewers, capture and recorder are released.
                manager.reset();
                return;
            case 7: {
                Iterator viewers = manager.peers.values().iterator();
                // With no viewer there is no connection to ask, so no statistics are taken this
                // period; with several viewers only the first in the map's order is asked.
                if (viewers.hasNext()) {
                    ((ViewerConnection) viewers.next()).connection.getStats(new StatsReportCallback(manager, STATS_PERIOD_SECONDS));
                }
                return;
            }
            default:
                // A kind outside 1 to 7 throws instead of doing nothing.
                throw new IllegalStateException("RefreshTask kind " + this.kind);
        }
    }
}
