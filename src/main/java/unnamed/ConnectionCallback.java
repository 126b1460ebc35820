/*
 * A state transform: given the current CallState, it returns a copy whose watchStatus is
 * recomputed from the share, the connected flag and whether a watch video is present.
 */
package unnamed;

/**
 * The watch status after our answer to the streamer's offer (share) has been applied: paused,
 * connecting or waiting for the picture, as StreamManager.statusText tells for connected.
 */
public final class ConnectionCallback implements ActionCallback2 {
    public final StreamManager streamManager;
    public final PendingShare share;
    public final boolean connected;

    public ConnectionCallback(StreamManager streamManager, PendingShare share, boolean connected) {
        this.streamManager = streamManager;
        this.share = share;
        this.connected = connected;
    }

    @Override
    public final Object invoke(Object arg) {
        // The mask 0xFFFFF & ~0x2 evaluates to 0xFFFFD, which has every low bit set except 0x2.
        // The zeros, nulls and falses passed after the status are therefore only placeholders, and
        // the state's own values stay.
        CallState state = (CallState) arg;
        // every field but watchStatus (bit 0x2) is kept
        return CallState.copy(state, 0, streamManager.statusText(share, connected, state.watchVideo != null), null, null, false, null, false, false, false,
                false, false, false, false, 0, 0, 0.0f, 0, null, null, false, 0xFFFFF & ~0x2);
    }
}
