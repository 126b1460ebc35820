/*
 * Copy function for CallState that keeps every field as it was except the phone's turn, which it
 * sets to value.
 */
package unnamed;

/**
 * An update of a stream's CallState that sets the phone's turn in degrees to value; kind 7 is the
 * only kind made.
 */
public final class StateReducer implements ActionCallback2 {
    /**
     * Default mask for the copy. Set bits keep the old field; 0xFFFFF & ~0x2000 is 0xFDFFF, so
     * only the turn argument is used.
     */
    private static final int KEEP_ALL_BUT_PHONE_TURN = 0xFFFFF & ~0x2000;

    public final int value;
    public final byte kind;

    public StateReducer(int value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        return CallState.copy((CallState) arg, 0, null, null, null, false, null, false, false, false, false, false, false, false,
                this.value, 0, 0.0F, 0, null, null, false, KEEP_ALL_BUT_PHONE_TURN);
    }
}
