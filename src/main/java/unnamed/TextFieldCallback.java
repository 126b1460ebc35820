/*
 * Forwards input-method reports to a TextFieldSession; the kind byte fixed at construction chooses
 * the path.
 */
package unnamed;

import java.util.List;

/**
 * What a text field's input method session reports, chosen by kind: 0 a batch of edits, 1 an IME
 * action, which ends the editing and takes the focus from the field.
 */
public final class TextFieldCallback implements ActionCallback2 {
    public final TextFieldSession session;
    public final byte kind;

    public TextFieldCallback(TextFieldSession session, byte kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (this.kind == 0) {
            // Kind 0 expects arg to be a List of edits; any other kind ignores arg and clears the
            // focus.
            this.session.edit((List) arg);
        } else {
            this.session.clearFocus();
        }
        return Unit.INSTANCE;
    }
}
