/*
 * Holds the two colour longs of a radio button and caches them in the composer's remembered slot,
 * so radioButton gets the same instance across compositions until a colour changes.
 */
package unnamed;

/**
 * The colours of a radio button: its ring and dot when selected, its ring when not.
 */
public final class RadioColors {
    public final long selectedColor;
    public final long unselectedColor;

    public RadioColors(long selectedColor, long unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    /** The colours of selectedColor and unselectedColor, made again only when either changes. */
    public static RadioColors remember(long selectedColor, long unselectedColor, Composer composer) {
        // The non-short-circuit | makes both changed calls run every time, so the composer sees
        // both values in the same order on every composition.
        boolean changed = composer.changed(selectedColor) | composer.changed(unselectedColor);
        Object remembered = composer.rememberedValue();
        // A remembered value equal to SharedHolder.defaultStyle is taken as nothing stored yet, as
        // on the first composition.
        if (changed || remembered == SharedHolder.defaultStyle) {
            remembered = new RadioColors(selectedColor, unselectedColor);
            composer.updateRememberedValue(remembered);
        }
        return (RadioColors) remembered;
    }
}
