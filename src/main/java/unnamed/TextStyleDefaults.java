/*
 * Never changes the style it is given. resolve builds a new TextStyleSpec in which each
 * unspecified value is replaced and the rest are copied; decoration and line height always pass
 * through as they are.
 */
package unnamed;

/**
 * Fills the values a text style leaves unspecified with the defaults text is laid out with.
 */
public abstract class TextStyleDefaults {
    /** 14 sp. */
    public static final long DEFAULT_FONT_SIZE = TextUnitUtils.fromInt(14);

    /**
     * style with black text, 14 sp, normal style and weight, no letter spacing and direction as
     * its text direction wherever it specifies none.
     */
    public static TextStyleSpec resolve(TextStyleSpec style, LayoutDirection direction) {
        // The style's own text direction wins over direction; e.g. TextLayout passes Ltr only when
        // the style has none. Unspecified letter spacing becomes 0 sp.
        return new TextStyleSpec(
                ColorValue.isUnspecified(style.color) ? ColorValue.black : style.color,
                TextStyleSpec.isUnspecified(style.fontSize) ? DEFAULT_FONT_SIZE : style.fontSize,
                style.fontStyle != null ? style.fontStyle : new FontStyle(0),
                style.fontWeight != null ? style.fontWeight : FontWeightValue.Normal,
                TextStyleSpec.isUnspecified(style.letterSpacing) ? TextUnitUtils.pack(0.0F, TextUnitUtils.SP) : style.letterSpacing,
                style.textDecoration,
                style.lineHeight,
                style.textDirection != null ? style.textDirection : direction);
    }
}
