/*
 * Carries the arguments for starting one input session. Invoking it with a TextInputSessionState
 * passes the stored value, keyboard options and both callbacks to startInput, then returns Unit.
 */
package unnamed;

/**
 * Kind 1: sets up a new input method session with a text field's value, keyboard options and the
 * callbacks for edits and IME actions, before the session opens.
 */
public final class InputEventArgs implements ActionCallback2 {
    public final TextFieldValue value;
    public final TextInputAdapter owner;
    public final FocusRequest imeOptions;
    public final ActionCallback2 onEditCommand;
    public final ActionCallback2 onImeAction;
    public final byte kind;

    public InputEventArgs(TextFieldValue value, TextInputAdapter owner, FocusRequest imeOptions, ActionCallback2 onEditCommand,
            ActionCallback2 onImeAction, byte kind) {
        this.value = value;
        this.owner = owner;
        this.imeOptions = imeOptions;
        this.onEditCommand = onEditCommand;
        this.onImeAction = onImeAction;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Only kind 1 has a meaning here. Any other kind byte fails at once with an
        // IllegalStateException that names the kind.
        if (this.kind != 1) {
            throw new IllegalStateException("InputEventArgs kind " + this.kind);
        }
        ((TextInputSessionState) arg).startInput(this.value, this.imeOptions, this.onEditCommand, this.onImeAction);
        return Unit.INSTANCE;
    }
}
