package unnamed;

/**
 * A state update that sets one flag of the CallState, chosen by kind: 2 the watched stream's
 * sound muted, 3 the share paused, any other kind the share's sound paused.
 */
public final class StateUpdate implements ActionCallback2 {
    /** Every field of CallState.copy taken from the original. */
    private static final int KEEP_ALL = 0xFFFFF;
    private static final int WATCH_MUTED = 0x10;
    private static final int SOUND_PAUSED = 0x100;
    private static final int SHARE_PAUSED = 0x200;

    public final byte kind;
    public final boolean flag;

    public StateUpdate(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object arg) {
        CallState state = (CallState) arg;
        boolean flag = this.flag;
        switch (this.kind) {
            case 2:
                return CallState.copy(state, 0, null, null, null, flag, null, false, false, false, false, false, false,
                        false, 0, 0, 0.0f, 0, null, null, false, KEEP_ALL & ~WATCH_MUTED);
            case 3:
                return CallState.copy(state, 0, null, null, null, false, null, false, false, false, flag, false, false,
                        false, 0, 0, 0.0f, 0, null, null, false, KEEP_ALL & ~SHARE_PAUSED);
            default:
                return CallState.copy(state, 0, null, null, null, false, null, false, false, flag, false, false, false,
                        false, 0, 0, 0.0f, 0, null, null, false, KEEP_ALL & ~SOUND_PAUSED);
        }
    }
}
