package unnamed;

/**
 * Value provider that passes the negation of one call-state flag to the callback and returns Unit.
 * Mode 0 flips rotateLocked and every other mode flips watchMuted, so watchMuted true makes the
 * callback receive false.
 */
public final class ToggleCallbackAction implements ValueProvider {

    public final byte mode;
    public final ActionCallback2 callback;

    public final CallState state;

    public ToggleCallbackAction(ActionCallback2 callback, CallState state, byte mode) {
        this.mode = mode;
        this.callback = callback;
        this.state = state;
    }


    @Override
    public final Object getValue() {
        Unit unit = Unit.INSTANCE;
        ActionCallback2 callback = this.callback;
        CallState state = this.state;
        switch(mode) {
            case 0: callback.invoke(!state.rotateLocked); return unit;
            case 1: callback.invoke(!state.watchMuted); return unit;
            default: callback.invoke(!state.watchMuted); return unit;
        }
    }
}
