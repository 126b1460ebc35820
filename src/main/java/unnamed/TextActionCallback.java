/*
 * Composable lambda that renders a name with a value provider through VoiceControlPanels: kind 0
 * shows a label chip, and any other kind shows title text. The incoming flags are only checked to
 * be an Integer; each branch passes its own fixed value through updateChangedFlags, 1 for the chip
 * and 0x31 for the title.
 */
package unnamed;

public final class TextActionCallback implements ComposableLambda {
    public final ValueProvider action;
    public final String name;
    public final byte kind;

    public TextActionCallback(String name, ValueProvider action, int flags, byte kind) {
        this.kind = kind;
        this.name = name;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        ValueProvider value = this.action;
        String string = this.name;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        switch (b) {
            case 0: {
                VoiceControlPanels.showLabelChip(string, value, composer, ComposerUtils.updateChangedFlags(1));
                return unit;
            }
            default:
                break;
        }
        VoiceControlPanels.showTitleText(string, value, composer, ComposerUtils.updateChangedFlags(0x31));
        return unit;
    }
}
