/*
 * A deferred settings action whose kind selects what getValue passes to the callback; every branch
 * returns Unit.
 */
package unnamed;

public final class SettingAction implements ValueProvider {
    public final byte kind;
    public final ActionCallback2 callback;
    public final MutableState state;

    public SettingAction(ActionCallback2 callback, MutableState state, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override // unnamed.ValueProvider
    public final Object getValue() {
        byte kind = this.kind;
        Object unit = Unit.INSTANCE;
        MutableState state = this.state;
        ActionCallback2 callback = this.callback;
        // Kinds 0 to 2 cast the state value to String and call the callback directly, so they need
        // a non-null callback.
        switch (kind) {
            case 0:
                callback.invoke((String) state.getValue());
                return unit;
            case 1:
                callback.invoke((String) state.getValue());
                return unit;
            case 2:
                // Kind 2 sends the value trimmed by StringUtils.trim, turned back into a String.
                callback.invoke(StringUtils.trim((String) state.getValue()).toString());
                return unit;
            default:
                Integer zero = 0;
                // Any other kind sends 0 to the callback when one exists; otherwise it writes 0
                // into the state.
                if (callback != null) {
                    callback.invoke(zero);
                    return unit;
                }
                state.setValue(zero);
                return unit;
        }
    }
}
