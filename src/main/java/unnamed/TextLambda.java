/*
 * Keeps the kind, changed flags and text given at creation, and when invoked with a composer picks
 * the text composable to call from kind. Kinds other than 1 and 3 throw instead of drawing.
 */
package unnamed;

/**
 * Composes a text again: kind 1 the settings hint text; kind 3 the body of the main screen's
 * message dialog.
 */
public final class TextLambda implements ComposableLambda {
    public final byte kind;
    public final int changed;
    public final String text;

    public TextLambda(byte kind, int changed, String text) {
        this.kind = kind;
        this.changed = changed;
        this.text = text;
    }

    /**
     * Leaves changed at 0, so a kind 1 lambda built here passes the hint only the low bit that
     * invoke adds.
     */
    public TextLambda(String text, byte kind) {
        this(kind, 0, text);
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        if (kind == 3) {
            // Kind 3 draws in textPrimary at 14 sp and never reads changed.
            ComposeComponents.RenderText(text, null, Color2.textPrimary, UnitUtil.fromInt(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 262122);
            return Unit.INSTANCE;
        }
        if (kind != 1) {
            throw new IllegalStateException("No text of kind " + kind);
        }
        // The stored flags go on with the low bit set; e.g. changed 4 becomes 5 before
        // updateChangedFlags.
        AnimationDefaults.settingsHint(text, (Composer) composer, ComposerUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
