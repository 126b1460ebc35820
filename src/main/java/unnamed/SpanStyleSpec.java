/*
 * Holds fourteen character-level style attributes, any of which can be unspecified: colours as
 * ColorValue.UNSPECIFIED, font size and letter spacing as TextUnits.UNSPECIFIED, and the rest as
 * null. The constructor's defaults bit mask resets chosen arguments to unspecified. merge layers
 * another style over this one attribute by attribute. equals and hashCode cover all fourteen
 * fields, so two styles built separately but holding the same values are equal and hash alike.
 */
package unnamed;

/**
 * The character-level part of a text style, applied over a range of text. Colours and text units
 * equal to their unspecified value leave the text's own value in place.
 */
public final class SpanStyleSpec implements SpanAttributes {
    /**
     * A primitive, so "not set" is the ColorValue.UNSPECIFIED marker rather than null.
     */
    public final long color;
    /**
     * TextUnits.UNSPECIFIED here leaves the size to whatever style lies beneath.
     */
    public final long fontSize;
    public final FontWeightValue fontWeight;
    public final FontStyle fontStyle;
    public final Object fontSynthesis;
    public final Object fontFamily;
    public final String fontFeatureSettings;
    /**
     * Like fontSize, unspecified means TextUnits.UNSPECIFIED, not null.
     */
    public final long letterSpacing;
    public final Object baselineShift;
    public final Object textGeometricTransform;
    public final Object localeList;
    /**
     * Uses the same ColorValue.UNSPECIFIED marker as color.
     */
    public final long background;
    public final TextDecorationValue textDecoration;
    public final Object shadow;

    /**
     * Every argument whose bit (bit 0 for color, in parameter order) is set in defaults takes its
     * unspecified value instead of the one given.
     */
    public SpanStyleSpec(long color, long fontSize, FontWeightValue fontWeight, FontStyle fontStyle, Object fontSynthesis,
            Object fontFamily, String fontFeatureSettings, long letterSpacing, Object baselineShift,
            Object textGeometricTransform, Object localeList, long background, TextDecorationValue textDecoration,
            Object shadow, int defaults) {
        // Example: defaults 0x81, bits 0 and 7, stores ColorValue.UNSPECIFIED for color and
        // TextUnits.UNSPECIFIED for letterSpacing whatever was passed, and keeps every other
        // argument. Bits above 0x2000 are never tested.
        this.color = (defaults & 1) != 0 ? ColorValue.UNSPECIFIED : color;
        this.fontSize = (defaults & 2) != 0 ? TextUnits.UNSPECIFIED : fontSize;
        this.fontWeight = (defaults & 4) != 0 ? null : fontWeight;
        this.fontStyle = (defaults & 8) != 0 ? null : fontStyle;
        this.fontSynthesis = (defaults & 0x10) != 0 ? null : fontSynthesis;
        this.fontFamily = (defaults & 0x20) != 0 ? null : fontFamily;
        this.fontFeatureSettings = (defaults & 0x40) != 0 ? null : fontFeatureSettings;
        this.letterSpacing = (defaults & 0x80) != 0 ? TextUnits.UNSPECIFIED : letterSpacing;
        this.baselineShift = (defaults & 0x100) != 0 ? null : baselineShift;
        this.textGeometricTransform = (defaults & 0x200) != 0 ? null : textGeometricTransform;
        this.localeList = (defaults & 0x400) != 0 ? null : localeList;
        this.background = (defaults & 0x800) != 0 ? ColorValue.UNSPECIFIED : background;
        this.textDecoration = (defaults & 0x1000) != 0 ? null : textDecoration;
        this.shadow = (defaults & 0x2000) != 0 ? null : shadow;
    }

    /**
     * This style with the attributes that other specifies put over it; an unspecified (or null)
     * attribute of other keeps this one's. A null other gives this style.
     */
    public SpanStyleSpec merge(SpanStyleSpec other) {
        // A non-null other always yields a new object, even when it specifies nothing.
        if (other == null) {
            return this;
        }
        // Each attribute of other wins unless it equals its unspecified marker or is null. The
        // result is built with defaults 0, so every chosen value is kept as is. Example: this with
        // size 14 and colour red, merged with other holding only colour blue, gives blue at size
        // 14.
        return new SpanStyleSpec(other.color != ColorValue.UNSPECIFIED ? other.color : color,
                other.fontSize != TextUnits.UNSPECIFIED ? other.fontSize : fontSize,
                other.fontWeight != null ? other.fontWeight : fontWeight, other.fontStyle != null ? other.fontStyle : fontStyle,
                other.fontSynthesis != null ? other.fontSynthesis : fontSynthesis, other.fontFamily != null ? other.fontFamily : fontFamily,
                other.fontFeatureSettings != null ? other.fontFeatureSettings : fontFeatureSettings,
                other.letterSpacing != TextUnits.UNSPECIFIED ? other.letterSpacing : letterSpacing,
                other.baselineShift != null ? other.baselineShift : baselineShift,
                other.textGeometricTransform != null ? other.textGeometricTransform : textGeometricTransform,
                other.localeList != null ? other.localeList : localeList,
                other.background != ColorValue.UNSPECIFIED ? other.background : background,
                other.textDecoration != null ? other.textDecoration : textDecoration, other.shadow != null ? other.shadow : shadow, 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpanStyleSpec)) {
            return false;
        }
        SpanStyleSpec style = (SpanStyleSpec) other;
        // The four long fields compare by value; the ten object fields go through
        // EqualsUtil.areEqual.
        return color == style.color && fontSize == style.fontSize && letterSpacing == style.letterSpacing
                && background == style.background && EqualsUtil.areEqual(fontWeight, style.fontWeight)
                && EqualsUtil.areEqual(fontStyle, style.fontStyle) && EqualsUtil.areEqual(fontSynthesis, style.fontSynthesis)
                && EqualsUtil.areEqual(fontFamily, style.fontFamily)
                && EqualsUtil.areEqual(fontFeatureSettings, style.fontFeatureSettings)
                && EqualsUtil.areEqual(baselineShift, style.baselineShift)
                && EqualsUtil.areEqual(textGeometricTransform, style.textGeometricTransform)
                && EqualsUtil.areEqual(localeList, style.localeList)
                && EqualsUtil.areEqual(textDecoration, style.textDecoration) && EqualsUtil.areEqual(shadow, style.shadow);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the longs and combines all fourteen fields in declaration order, the
        // same fields equals compares.
        return java.util.Objects.hash(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background,
                textDecoration, shadow);
    }
}
