/*
 * Turns a CallState into a changed copy and chooses the fields to replace by kind. CallState.copy
 * takes a mask of the fields to keep, and here that mask is the twenty low bits minus the fields
 * being replaced.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * A change of a StreamManager's CallState chosen by kind: kind 1 ends a share that failed to start
 * and says so as the stream's message, kind 6 counts the viewers still connected, kind 7 tells that
 * the watched stream could not be opened, as the stream's message, which stays after watching ends.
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
        // Every kind other than 1 and 6 takes the default branch.
        switch (this.kind) {
            case 1:
                // sharing, shareLive, shareSound, soundPaused, sharePaused, viewers, localVideo
                // and message are replaced; every other field is kept
                return CallState.copy(state, 0, null, null, null, false, null, false, false, false, false, false, false, false, 0, 0, 0.0f, 0,
                        null, "Sharing could not start", false, 0xFFFFF & ~(0x20 | 0x40 | 0x80 | 0x100 | 0x200 | 0x10000 | 0x20000 | 0x40000));
            case 6:
                // every field but viewers (bit 0x10000) is kept
                return CallState.copy(state, 0, null, null, null, false, null, false, false, false, false, false, false, false, 0, 0, 0.0f,
                        this.streamManager.peers.size(), null, null, false, 0xFFFFF & ~0x10000);
            default:
                // every field but message (bit 0x40000) is kept
                return CallState.copy(state, 0, null, null, null, false, null, false, false, false, false, false, false, false, 0, 0, 0.0f, 0,
                        null, this.streamManager.getResString(R.string.stream_open_failed), false, 0xFFFFF & ~0x40000);
        }
    }
}
