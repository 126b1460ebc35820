/*
 * Composes a label and its value as two texts, label first, from the strings fixed at
 * construction.
 */
package unnamed;

/**
 * The body of one entry card of the server info panel: the label small and muted, the value
 * below it.
 */
public final class KeyValueContent implements ComposableFunction3 {
    public final String label;
    public final String value;
    public final byte kind;

    public KeyValueContent(String label, String value, byte kind) {
        this.label = label;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Runs the body unless the changed bits allow skipping; skipToGroupEnd then keeps what the
        // last composition emitted for this group.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // The label is set at 12 sp in the muted colour; the value follows at 14 sp, semibold,
            // in the primary colour.
            ComposeComponents.RenderText(label, null, ThemeColors.textMuted, TextUnitUtils.fromInt(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
            ComposeComponents.RenderText(value, null, ThemeColors.textPrimary, TextUnitUtils.fromInt(14), null, FontWeightValue.semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
