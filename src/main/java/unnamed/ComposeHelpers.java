/*
 * Holds static composable helpers: a size-change modifier, a remembered set of switch colours, and
 * access to the running composition's recomposer.
 */
package unnamed;

/**
 * Helpers of composables: modifiers that report on the layout.
 */
public class ComposeHelpers {
    protected ComposeHelpers() {
    }

    /** modifier, then onSizeChanged told the content's size when it changes. */
    public static ComposeModifier onSizeChanged(ComposeModifier modifier, ActionCallback2 onSizeChanged) {
        // The size element is appended after everything already in modifier.
        return modifier.then(new SizeChangedElement(onSizeChanged));
    }

    /**
     * The colours of a switch: checked and unchecked thumb, then checked and unchecked track;
     * a transparent track takes the thumb's colour, faded.
     */
    public static SwitchColors switchColors(long checkedThumbColor, long uncheckedThumbColor, long checkedTrackColor, long uncheckedTrackColor, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        SwitchColors colors = new SwitchColors(checkedThumbColor, uncheckedThumbColor, checkedTrackColor, uncheckedTrackColor);
        // A new colours object is built on every call, but the remembered one is kept when the two
        // are equal, so callers get the same instance while the four colours stay the same.
        if (!colors.equals(remembered)) {
            composer.updateRememberedValue(colors);
            return colors;
        }
        return (SwitchColors) remembered;
    }

    /**
     * The composition context of the composition running now, under which a layout can compose
     * content of its own: its recomposer.
     */
    public static Recomposer currentContext(Composer composer) {
        return composer.recomposer;
    }
}
