/*
 * Composable lambda that draws a radio button from the stored selection flag and content, colored
 * with the theme's primary and muted colors. The kind byte picks a switch branch, but case 0 and
 * the default branch do the same work, so every kind gives the same output.
 */
package unnamed;

public final class ConditionalLayoutContent implements ComposableLambda {
    public final boolean flag;
    public final ValueProvider content;
    public final byte kind;

    public ConditionalLayoutContent(boolean z, ValueProvider content, byte b) {
        this.kind = b;
        this.flag = z;
        this.content = content;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.a;
        boolean z = false;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Bit 0 of the int argument, and whether its low two bits differ from 2, go to
                // shouldExecute; if it returns false the group is skipped instead of drawn again.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : false)) {
                    RadioColors modifier = RadioColors.remember(ThemeColors.primaryColor, ThemeColors.textMuted, composer);
                    RadioButton.radioButton(this.flag, this.content, null, false, modifier, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // z is always false here, so this condition is the same as the one in case 0.
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2 ? true : z)) {
                    RadioColors modifier2 = RadioColors.remember(ThemeColors.primaryColor, ThemeColors.textMuted, composer2);
                    RadioButton.radioButton(this.flag, this.content, null, false, modifier2, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
