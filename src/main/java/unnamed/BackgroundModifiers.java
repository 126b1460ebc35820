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
        ComposeModifier base = (defaults & 4) != 0 || modifier == null ? ModifierRoot.INSTANCE : modifier;
        boolean clickChanged = composer.changedBoolean(checked) | composer.changedInstance(onCheckedChange);
        Object onClick = composer.rememberedValue();
        if (clickChanged || onClick == SharedHolder.defaultStyle) {
            onClick = new ToggleClickLambda(onCheckedChange, checked, (byte) 1);
            composer.updateRememberedValue(onClick);
        }
        ComposeModifier sized = SizeModifiers.height(SizeModifiers.width(base, 52.0F), 32.0F);
        ComposeModifier clickable = EffectsUtil.clickable(sized, enabled, null, (ValueProvider) onClick, 14);
        Spacers.spacer(composer, clickable.then(new DrawBehindElement(new SwitchDrawer(checked, enabled, colors))));
    }
}
