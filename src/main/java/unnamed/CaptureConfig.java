/*
 * Builds CallState updates by copying the current state with one field replaced; kind picks the
 * field and the copy mask. Each mask is KEEP_ALL with one bit cleared, so copy takes that one
 * field from the arguments and every other field from the old state. onRotationChanged changes
 * nothing itself; it hands a new kind 6 instance to the StreamManager's updateState.
 */
package unnamed;

/**
 * Camera-share callbacks of a StreamManager, chosen by kind. As a state update (invoke on the
 * current CallState): kind 2 reports that no camera was found, kind 5 counts the viewers now
 * connected, kind 6 records rotation as the phone's turn. Any kind passes a rotation reported
 * through onRotationChanged on as a kind 6 update.
 */
public final class CaptureConfig implements ActionCallback2 {
    /** Every field of CallState.copy taken from the original. */
    private static final int KEEP_ALL = 0xFFFFF;
    private static final int PHONE_TURN = 1 << 13;
    private static final int VIEWERS = 1 << 16;
    private static final int MESSAGE = 1 << 18;

    public final StreamManager streamManager;
    public final int rotation;
    public final byte kind;

    public CaptureConfig(StreamManager streamManager, byte kind) {
        this(streamManager, 0, kind);
    }

    public CaptureConfig(StreamManager streamManager, int rotation, byte kind) {
        this.streamManager = streamManager;
        this.rotation = rotation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        CallState state = (CallState) obj;
        // getClass throws at once if the state given is null.
        state.getClass();
        switch (this.kind) {
            case 2:
                return CallState.copy(state, 0, null, null, null, false, null, false, false, false, false, false, false,
                        false, 0, 0, 0.0f, 0, null, "Couldn't find a camera", false, KEEP_ALL & ~MESSAGE);
            case 5:
                // The viewer count is read from peers each time invoke runs, not when the config
                // was made.
                return CallState.copy(state, 0, null, null, null, false, null, false, false, false, false, false, false,
                        false, 0, 0, 0.0f, this.streamManager.peers.size(), null, null, false, KEEP_ALL & ~VIEWERS);
            case 6:
                return CallState.copy(state, 0, null, null, null, false, null, false, false, false, false, false, false,
                        false, this.rotation, 0, 0.0f, 0, null, null, false, KEEP_ALL & ~PHONE_TURN);
            default:
                // Kinds other than 2, 5 and 6 have no update and throw.
                throw new IllegalStateException("CaptureConfig kind " + this.kind);
        }
    }

    /** The display turned: rotation in degrees (0, 90, 180 or 270) becomes the state's phone turn. */
    public final void onRotationChanged(int rotation) {
        // The rotation goes into the new instance; this instance's own rotation stays as it was.
        this.streamManager.updateState(new CaptureConfig(this.streamManager, rotation, (byte) 6));
    }
}
