package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * A change of a StreamManager's CallState chosen by kind: kind 7 tells that the watched stream
 * could not be opened, as the stream's message, which stays after watching ends.
 */
public final class FailedCallback implements ActionCallback2 {
    public final StreamManager streamManager;
    public final byte kind;

    public FailedCallback(StreamManager streamManager, byte kind) {
        this.streamManager = streamManager;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        CallState state = (CallState) arg;
        switch (this.kind) {
            default:
                // every field but message (bit 0x40000) is kept
                return CallState.copy(state, 0, null, null, null, false, null, false, false, false, false, false, false, false, 0, 0, 0.0f, 0,
                        null, this.streamManager.getResString(R.string.stream_open_failed), false, 0xFFFFF & ~0x40000);
        }
    }
}
