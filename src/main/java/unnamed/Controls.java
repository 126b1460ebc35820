/*
 * Adds a settings-row value label, drawn at size 13, to the inherited helpers.
 */
package unnamed;

/**
 * Another name of the BackgroundModifiers helpers.
 */
public class Controls extends BackgroundModifiers {
    protected Controls() {
    }

    /** The value of a settings row, in the muted text colour beside its title. */
    public static void valueLabel(String value, Composer composer, int changed) {
        // Only the bits of changed kept by the 0xe mask, those for value, are passed on.
        ComposeComponents.RenderText(value, null, Color2.textMuted, UnitUtil.fromInt(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, changed & 0xe, 0, 262122);
    }
}
