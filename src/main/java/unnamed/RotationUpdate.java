/*
 * Works as a function from the old CallState to a copy with the lock flag and the locked turn
 * changed.
 */
package unnamed;

/**
 * Records in the CallState whether the shared picture's rotation is locked and, while it is, the
 * turn in degrees it is locked at, read from the owner's rotation helper.
 */
public final class RotationUpdate implements ActionCallback2 {
    private static final int KEEP_ALL = 0xFFFFF;
    private static final int ROTATE_LOCKED = 0x1000;
    private static final int LOCKED_TURN = 0x4000;

    public final boolean locked;
    public final StreamManager owner;
    public final byte kind;

    public RotationUpdate(boolean locked, StreamManager owner, byte kind) {
        this.locked = locked;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        CallState state = (CallState) arg;
        // When unlocking, the turn is written as 0 instead of being read from the helper.
        int lockedTurn = this.locked ? this.owner.getStatsHelper().getOrientation(false) : 0;
        // KEEP_ALL with the ROTATE_LOCKED and LOCKED_TURN bits cleared marks only the lock flag
        // and the locked turn as given. The copy does not take the other arguments.
        return CallState.copy(state, 0, null, null, null, false, null, false, false, false, false, false, false,
                this.locked, 0, lockedTurn, 0.0f, 0, null, null, false, KEEP_ALL & ~(ROTATE_LOCKED | LOCKED_TURN));
    }
}
