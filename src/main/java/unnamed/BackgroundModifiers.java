/*
 * Composable helpers: background adds a BackgroundElement, and switchControl and checkbox build
 * clickable spacers drawn behind by SwitchDrawer or CheckboxDrawer. Both controls remember their
 * click lambda, rebuilding it only when checked or the callback changes. A click passes the other
 * checked value to onCheckedChange.
 */
package unnamed;

/**
 * Modifiers that paint behind the content, and the switch, a node painted so.
 */
public class BackgroundModifiers {
    protected BackgroundModifiers() {
    }

    /** modifier, then color painted in shape behind what follows. */
    public static ComposeModifier background(ComposeModifier modifier, long color, Shape shape) {
        return modifier.then(new BackgroundElement(color, shape));
    }

    /**
     * A 52 x 32 dp switch drawn by colors, on at the end; a click, while enabled, calls
     * onCheckedChange with the other value. Bit 2 of defaults leaves out modifier.
     */
    public static void switchControl(boolean checked, ActionCallback2 onCheckedChange, ComposeModifier modifier, boolean enabled, SwitchColors colors, Composer composer, int changed, int defaults) {
        // When defaults has bit value 4 set, or modifier is null, the switch starts from
        // ModifierRoot instead.
        ComposeModifier base = (defaults & 4) != 0 || modifier == null ? ModifierRoot.INSTANCE : modifier;
        // The non-short-circuit | makes both change checks run on every composition.
        boolean clickChanged = composer.changedBoolean(checked) | composer.changedInstance(onCheckedChange);
        Object onClick = composer.rememberedValue();
        // The remembered value equals SharedHolder.defaultStyle when nothing is stored yet, so the
        // first composition always builds the lambda.
        if (clickChanged || onClick == SharedHolder.defaultStyle) {
            onClick = new ToggleClickLambda(onCheckedChange, checked, (byte) 1);
            composer.updateRememberedValue(onClick);
        }
        // Width 52 then height 32 set the switch's fixed size.
        ComposeModifier sized = SizeModifiers.height(SizeModifiers.width(base, 52.0F), 32.0F);
        ComposeModifier clickable = EffectsUtil.clickable(sized, enabled, null, (ValueProvider) onClick, 14);
        Spacers.spacer(composer, clickable.then(new DrawBehindElement(new SwitchDrawer(checked, enabled, colors))));
    }

    /**
     * A 20 dp checkbox drawn by colors, padded to a 40 dp touch target; a click, while enabled,
     * calls onCheckedChange with the other value. Bit 4 of defaults leaves out modifier, bit 8
     * leaves enabled at true.
     */
    public static void checkbox(boolean checked, ActionCallback2 onCheckedChange, ComposeModifier modifier, boolean enabled, TextStyleResult colors, Composer composer, int changed, int defaults) {
        // When defaults has bit value 4 set, or modifier is null, the checkbox starts from
        // ModifierRoot.
        ComposeModifier base = (defaults & 4) != 0 || modifier == null ? ModifierRoot.INSTANCE : modifier;
        // When defaults has bit value 8 set, the passed enabled value is ignored and the checkbox
        // is enabled.
        boolean isEnabled = (defaults & 8) != 0 || enabled;
        boolean clickChanged = composer.changedBoolean(checked) | composer.changedInstance(onCheckedChange);
        Object onClick = composer.rememberedValue();
        if (clickChanged || onClick == SharedHolder.defaultStyle) {
            onClick = new ToggleClickLambda(onCheckedChange, checked, (byte) 1);
            composer.updateRememberedValue(onClick);
        }
        ComposeModifier clickable = EffectsUtil.clickable(base, isEnabled, null, (ValueProvider) onClick, 14);
        // 10 dp padding on each side of the 20 dp box gives a 40 dp clickable area.
        ComposeModifier box = SizeModifiers.size(UiTokens.paddingAll(clickable, 10.0F), 20.0F);
        Spacers.spacer(composer, box.then(new DrawBehindElement(new CheckboxDrawer(checked, isEnabled, colors))));
    }
}
