/*
 * Is an immutable value type. copy builds a new spec with chosen values replaced, merge layers
 * another spec over this one, and equals and hashCode cover every field, so DEFAULT is recognised
 * by value. Text units count as unspecified when their type field is zero; colours are checked
 * through ColorValue, font style and weight by null, and decoration by 0. copy always keeps the
 * source's textDirection, which is only changed by merge or by TextStyleDefaults.resolve.
 */
package unnamed;

import java.util.Objects;

/**
 * How text is drawn: colour, font size, style and weight, letter spacing, decoration and line
 * height. Colours and text units may be unspecified (ColorValue.UNSPECIFIED, UNSPECIFIED_UNIT),
 * which leaves the value to a style merged under this one or to the defaults.
 */
public final class TextStyleSpec {
    /** A text unit of no type: NaN bits in the low half. */
    public static final long UNSPECIFIED_UNIT = 0x7FC00000L;
    /**
     * All units unspecified, nulls and decoration 0, so merge returns this unchanged when it is
     * given a spec equal to DEFAULT.
     */
    public static final TextStyleSpec DEFAULT = new TextStyleSpec(ColorValue.UNSPECIFIED, UNSPECIFIED_UNIT, null, null,
            UNSPECIFIED_UNIT, 0, UNSPECIFIED_UNIT, null);

    public final long color;
    public final long fontSize;
    public final FontStyle fontStyle;
    public final FontWeightValue fontWeight;
    public final long letterSpacing;
    /** Bit flags: 1 underline, 2 line through. */
    public final int textDecoration;
    public final long lineHeight;
    /** The direction the text is laid out in, null until the style is resolved. */
    public final LayoutDirection textDirection;

    public TextStyleSpec(long color, long fontSize, FontStyle fontStyle, FontWeightValue fontWeight, long letterSpacing,
            int textDecoration, long lineHeight, LayoutDirection textDirection) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.lineHeight = lineHeight;
        this.textDirection = textDirection;
    }

    public static boolean isUnspecified(long unit) {
        // Only the type bits count, so any value bits under a zero type still read as unspecified.
        return (unit & TextUnitUtils.TYPE_MASK) == 0L;
    }

    public final long getColor() {
        return this.color;
    }

    /**
     * A copy of style with the given values; bit i of mask set keeps style's own value for the
     * i-th value (0 color, 1 font size, 2 font style, 3 font weight, 4 letter spacing, 5
     * decoration, 6 line height).
     */
    public static TextStyleSpec copy(TextStyleSpec style, long color, long fontSize, FontStyle fontStyle,
            FontWeightValue fontWeight, long letterSpacing, int textDecoration, long lineHeight, int mask) {
        // E.g. mask 3 (bits 0 and 1) keeps style's colour and font size and takes the other five
        // values from the arguments; mask 0 takes all seven from the arguments.
        return new TextStyleSpec(
                (mask & 1) != 0 ? style.color : color,
                (mask & 2) != 0 ? style.fontSize : fontSize,
                (mask & 4) != 0 ? style.fontStyle : fontStyle,
                (mask & 8) != 0 ? style.fontWeight : fontWeight,
                (mask & 16) != 0 ? style.letterSpacing : letterSpacing,
                (mask & 32) != 0 ? style.textDecoration : textDecoration,
                (mask & 64) != 0 ? style.lineHeight : lineHeight,
                style.textDirection);
    }

    /** This style with every value that other specifies taken from other. */
    public final TextStyleSpec merge(TextStyleSpec other) {
        // A null or all-default other adds nothing, so this same instance is returned and nothing
        // is allocated.
        if (other == null || other.equals(DEFAULT)) {
            return this;
        }
        // A value that other specifies wins. E.g. this at 14 sp red merged with an other at 20 sp
        // with no colour gives 20 sp red. Decoration 0 in other counts as unset, so it can never
        // remove this spec's underline.
        return new TextStyleSpec(
                ColorValue.isUnspecified(other.color) ? this.color : other.color,
                isUnspecified(other.fontSize) ? this.fontSize : other.fontSize,
                other.fontStyle != null ? other.fontStyle : this.fontStyle,
                other.fontWeight != null ? other.fontWeight : this.fontWeight,
                isUnspecified(other.letterSpacing) ? this.letterSpacing : other.letterSpacing,
                other.textDecoration != 0 ? other.textDecoration : this.textDecoration,
                isUnspecified(other.lineHeight) ? this.lineHeight : other.lineHeight,
                other.textDirection != null ? other.textDirection : this.textDirection);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextStyleSpec)) {
            return false;
        }
        TextStyleSpec that = (TextStyleSpec) other;
        // Packed longs are compared with ==, so equal numbers with different unit types differ;
        // textDirection is compared by reference.
        return this.color == that.color && this.fontSize == that.fontSize && Objects.equals(this.fontStyle, that.fontStyle)
                && Objects.equals(this.fontWeight, that.fontWeight) && this.letterSpacing == that.letterSpacing
                && this.textDecoration == that.textDecoration && this.lineHeight == that.lineHeight
                && this.textDirection == that.textDirection;
    }

    @Override
    public final int hashCode() {
        // Hashes the same eight fields that equals compares, boxing the longs and the int.
        return Objects.hash(this.color, this.fontSize, this.fontStyle, this.fontWeight, this.letterSpacing,
                this.textDecoration, this.lineHeight, this.textDirection);
    }

    @Override
    public final String toString() {
        // Colour and units are printed through ColorValue and TextUnitUtils instead of as raw
        // packed longs.
        return "TextStyle(color=" + ColorValue.format(this.color) + ", fontSize=" + TextUnitUtils.asString(this.fontSize)
                + ", fontStyle=" + this.fontStyle + ", fontWeight=" + this.fontWeight + ", letterSpacing="
                + TextUnitUtils.asString(this.letterSpacing) + ", textDecoration=" + this.textDecoration
                + ", lineHeight=" + TextUnitUtils.asString(this.lineHeight) + ", textDirection=" + this.textDirection + ")";
    }
}
