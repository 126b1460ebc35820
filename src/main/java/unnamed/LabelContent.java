/*
 * Composes a single text from the stored string, or skips when the composer allows it.
 */
package unnamed;

/**
 * A label that shows text in the current style (kind 9: the value label of a slider).
 */
public final class LabelContent implements ComposableLambda {
    public final String text;
    public final byte kind;

    public LabelContent(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Executes unless the changed bits say the call may skip; skipToGroupEnd then keeps the
        // earlier output.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Passes no colour, size or weight of its own, so the text takes on the current style.
            ComposeComponents.RenderText(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
