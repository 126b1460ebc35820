/*
 * Maps each dialog button style to the theme colour of its fill; the colour is read once, when the
 * enum loads.
 */
package unnamed;

/**
 * The look of a dialog button: PRIMARY filled with the accent colour, DANGER with the danger
 * colour; without a style (null) the button is its label alone, in the accent colour.
 */
public enum ButtonStyle {
    PRIMARY(ThemeColors.accentColor),
    DANGER(ThemeColors.danger);

    public final long containerColor;

    ButtonStyle(long containerColor) {
        this.containerColor = containerColor;
    }
}
