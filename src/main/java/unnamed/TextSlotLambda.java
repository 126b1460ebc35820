/*
 * Invoked with a composer and changed flags, it either skips or draws its text through Texts.text,
 * with every other argument left to its default.
 */
package unnamed;

/**
 * A text-field slot that shows text, chosen by kind: 4 the placeholder, 5 the label. Both show the
 * text in the default style, so the field's own colours for the slot apply.
 */
public final class TextSlotLambda implements ComposableLambda {
    public final String text;
    public final byte kind;

    public TextSlotLambda(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Draws unless the flags allow skipping. kind is not read here, so kinds 4 and 5 draw
        // alike.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
