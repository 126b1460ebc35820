/*
 * A button content lambda that draws its text at 14 sp, semi-bold, in the given colour, or skips
 * when the composer allows it.
 */
package unnamed;

/**
 * The content of a button that shows one line of text in one colour.
 */
public final class ButtonLabel implements ComposableFunction3 {
    public final String text;
    public final long color;

    public ButtonLabel(String text, long color) {
        this.text = text;
        this.color = color;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // shouldExecute gets bit 0 of changed and whether the 0x11 bits differ from 16; when it
        // returns false the previous output stays.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            ComposeComponents.RenderText(text, null, color, TextUnitUtils.fromInt(14), null, FontWeightValue.semiBold, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 262058);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
