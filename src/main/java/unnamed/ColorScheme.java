/*
 * Immutable value holding one colour per text-field part and state: 42 packed colour longs plus
 * one SelectionColors. The constructor takes every value at once; copy derives a new instance in
 * which each colour passed as ColorValue.UNSPECIFIED falls back to the current one through orElse.
 * equals and hashCode cover every field, so two schemes built from the same colours are
 * interchangeable wherever they are compared or hashed. A few static constants, copied from
 * ThemeColors when the class is initialised, are shared by all instances and take no part in
 * equals or hashCode.
 */
package unnamed;

/**
 * The colours of a text field in each of its states (focused, unfocused, disabled, error): text,
 * container, cursor, indicator line, icons, label, placeholder, supporting text, prefix and suffix;
 * contentColor holds the colours of the text selection.
 */
public final class ColorScheme {
    /** The theme colours of the controls beside the text fields (see ThemeColors): links and
     * selected segments, row text, icons, slider thumbs and tracks, and the inactive track. */
    public static final long accent = ThemeColors.accent;
    /**
     * textColor, iconTint, container and disabled are copied from ThemeColors once, when
     * ColorScheme is initialised; a later change to those ThemeColors fields is not seen here.
     * container takes ThemeColors.primaryColor and disabled takes ThemeColors.divider.
     */
    public static final long textColor = ThemeColors.textPrimary;
    public static final long iconTint = ThemeColors.iconTint;
    public static final long container = ThemeColors.primaryColor;
    public static final long disabled = ThemeColors.divider;

    /**
     * Instance colours come in groups of four per part, always in the order focused, unfocused,
     * disabled, error; the cursor alone has just a normal and an error colour. This order is the
     * one the constructor, copy, equals and hashCode all follow.
     */
    public final long focusedTextColor;
    public final long unfocusedTextColor;
    public final long disabledTextColor;
    public final long errorTextColor;
    /**
     * Container colours fill the area behind the text; each is a packed long as ColorValue
     * defines, and may hold UNSPECIFIED when the constructor is given it.
     */
    public final long focusedContainerColor;
    public final long unfocusedContainerColor;
    public final long disabledContainerColor;
    public final long errorContainerColor;
    /**
     * Only two cursor colours: a disabled field gets no cursor colour of its own here.
     */
    public final long cursorColor;
    public final long errorCursorColor;
    /**
     * contentColor is the only reference field; hashCode maps null to 0, and copy reads a null
     * argument as keep the current one.
     */
    public final SelectionColors contentColor;
    /**
     * Indicator colours, like every long field, are compared bit for bit by equals, so the same
     * visible colour tagged with another colour-space id counts as a different scheme.
     */
    public final long focusedIndicatorColor;
    public final long unfocusedIndicatorColor;
    public final long disabledIndicatorColor;
    public final long errorIndicatorColor;
    /**
     * Leading and trailing icon colours are separate groups, so a field can tint an icon before
     * the text differently from one after it.
     */
    public final long focusedLeadingIconColor;
    public final long unfocusedLeadingIconColor;
    public final long disabledLeadingIconColor;
    public final long errorLeadingIconColor;
    public final long focusedTrailingIconColor;
    public final long unfocusedTrailingIconColor;
    public final long disabledTrailingIconColor;
    public final long errorTrailingIconColor;
    /**
     * Label, placeholder, supporting-text, prefix and suffix colours each follow the same
     * four-state pattern as the text colours above.
     */
    public final long focusedLabelColor;
    public final long unfocusedLabelColor;
    public final long disabledLabelColor;
    public final long errorLabelColor;
    public final long focusedPlaceholderColor;
    public final long unfocusedPlaceholderColor;
    public final long disabledPlaceholderColor;
    public final long errorPlaceholderColor;
    public final long focusedSupportingTextColor;
    public final long unfocusedSupportingTextColor;
    public final long disabledSupportingTextColor;
    public final long errorSupportingTextColor;
    public final long focusedPrefixColor;
    public final long unfocusedPrefixColor;
    public final long disabledPrefixColor;
    public final long errorPrefixColor;
    public final long focusedSuffixColor;
    public final long unfocusedSuffixColor;
    public final long disabledSuffixColor;
    public final long errorSuffixColor;

    /**
     * Takes all 43 values positionally in field order; with so many adjacent long parameters a
     * swapped pair compiles without complaint, so any change to the field list must be made in
     * step here, in copy, in equals and in hashCode.
     */
    public ColorScheme(long focusedTextColor, long unfocusedTextColor, long disabledTextColor, long errorTextColor, long focusedContainerColor, long unfocusedContainerColor, long disabledContainerColor, long errorContainerColor, long cursorColor, long errorCursorColor, SelectionColors contentColor, long focusedIndicatorColor, long unfocusedIndicatorColor, long disabledIndicatorColor, long errorIndicatorColor, long focusedLeadingIconColor, long unfocusedLeadingIconColor, long disabledLeadingIconColor, long errorLeadingIconColor, long focusedTrailingIconColor, long unfocusedTrailingIconColor, long disabledTrailingIconColor, long errorTrailingIconColor, long focusedLabelColor, long unfocusedLabelColor, long disabledLabelColor, long errorLabelColor, long focusedPlaceholderColor, long unfocusedPlaceholderColor, long disabledPlaceholderColor, long errorPlaceholderColor, long focusedSupportingTextColor, long unfocusedSupportingTextColor, long disabledSupportingTextColor, long errorSupportingTextColor, long focusedPrefixColor, long unfocusedPrefixColor, long disabledPrefixColor, long errorPrefixColor, long focusedSuffixColor, long unfocusedSuffixColor, long disabledSuffixColor, long errorSuffixColor) {
        this.focusedTextColor = focusedTextColor;
        this.unfocusedTextColor = unfocusedTextColor;
        this.disabledTextColor = disabledTextColor;
        this.errorTextColor = errorTextColor;
        this.focusedContainerColor = focusedContainerColor;
        this.unfocusedContainerColor = unfocusedContainerColor;
        this.disabledContainerColor = disabledContainerColor;
        this.errorContainerColor = errorContainerColor;
        this.cursorColor = cursorColor;
        this.errorCursorColor = errorCursorColor;
        this.contentColor = contentColor;
        this.focusedIndicatorColor = focusedIndicatorColor;
        this.unfocusedIndicatorColor = unfocusedIndicatorColor;
        this.disabledIndicatorColor = disabledIndicatorColor;
        this.errorIndicatorColor = errorIndicatorColor;
        this.focusedLeadingIconColor = focusedLeadingIconColor;
        this.unfocusedLeadingIconColor = unfocusedLeadingIconColor;
        this.disabledLeadingIconColor = disabledLeadingIconColor;
        this.errorLeadingIconColor = errorLeadingIconColor;
        this.focusedTrailingIconColor = focusedTrailingIconColor;
        this.unfocusedTrailingIconColor = unfocusedTrailingIconColor;
        this.disabledTrailingIconColor = disabledTrailingIconColor;
        this.errorTrailingIconColor = errorTrailingIconColor;
        this.focusedLabelColor = focusedLabelColor;
        this.unfocusedLabelColor = unfocusedLabelColor;
        this.disabledLabelColor = disabledLabelColor;
        this.errorLabelColor = errorLabelColor;
        this.focusedPlaceholderColor = focusedPlaceholderColor;
        this.unfocusedPlaceholderColor = unfocusedPlaceholderColor;
        this.disabledPlaceholderColor = disabledPlaceholderColor;
        this.errorPlaceholderColor = errorPlaceholderColor;
        this.focusedSupportingTextColor = focusedSupportingTextColor;
        this.unfocusedSupportingTextColor = unfocusedSupportingTextColor;
        this.disabledSupportingTextColor = disabledSupportingTextColor;
        this.errorSupportingTextColor = errorSupportingTextColor;
        this.focusedPrefixColor = focusedPrefixColor;
        this.unfocusedPrefixColor = unfocusedPrefixColor;
        this.disabledPrefixColor = disabledPrefixColor;
        this.errorPrefixColor = errorPrefixColor;
        this.focusedSuffixColor = focusedSuffixColor;
        this.unfocusedSuffixColor = unfocusedSuffixColor;
        this.disabledSuffixColor = disabledSuffixColor;
        // Every field is final, so after construction nothing changes; a different colour means a
        // new instance, as copy makes.
        this.errorSuffixColor = errorSuffixColor;
    }

    /**
     * This scheme with the given colours; an unspecified colour, or null selection colours, keeps
     * this scheme's own.
     */
    public ColorScheme copy(long focusedTextColor, long unfocusedTextColor, long disabledTextColor, long errorTextColor, long focusedContainerColor, long unfocusedContainerColor, long disabledContainerColor, long errorContainerColor, long cursorColor, long errorCursorColor, SelectionColors contentColor, long focusedIndicatorColor, long unfocusedIndicatorColor, long disabledIndicatorColor, long errorIndicatorColor, long focusedLeadingIconColor, long unfocusedLeadingIconColor, long disabledLeadingIconColor, long errorLeadingIconColor, long focusedTrailingIconColor, long unfocusedTrailingIconColor, long disabledTrailingIconColor, long errorTrailingIconColor, long focusedLabelColor, long unfocusedLabelColor, long disabledLabelColor, long errorLabelColor, long focusedPlaceholderColor, long unfocusedPlaceholderColor, long disabledPlaceholderColor, long errorPlaceholderColor, long focusedSupportingTextColor, long unfocusedSupportingTextColor, long disabledSupportingTextColor, long errorSupportingTextColor, long focusedPrefixColor, long unfocusedPrefixColor, long disabledPrefixColor, long errorPrefixColor, long focusedSuffixColor, long unfocusedSuffixColor, long disabledSuffixColor, long errorSuffixColor) {
        // Every colour goes through orElse, so passing ColorValue.UNSPECIFIED keeps the current
        // colour; for example, a call with only errorTextColor given and every other colour
        // UNSPECIFIED returns a scheme equal to this one except for errorTextColor. Because of
        // this, copy can never set a colour to UNSPECIFIED, and transparent (0) is a real colour
        // that replaces the current one. The receiver is never changed, and a new instance is
        // returned even when no argument differs.
        return new ColorScheme(orElse(focusedTextColor, this.focusedTextColor), orElse(unfocusedTextColor, this.unfocusedTextColor),
                orElse(disabledTextColor, this.disabledTextColor), orElse(errorTextColor, this.errorTextColor),
                orElse(focusedContainerColor, this.focusedContainerColor), orElse(unfocusedContainerColor, this.unfocusedContainerColor),
                orElse(disabledContainerColor, this.disabledContainerColor), orElse(errorContainerColor, this.errorContainerColor),
                orElse(cursorColor, this.cursorColor), orElse(errorCursorColor, this.errorCursorColor),
                contentColor != null ? contentColor : this.contentColor, orElse(focusedIndicatorColor, this.focusedIndicatorColor),
                orElse(unfocusedIndicatorColor, this.unfocusedIndicatorColor), orElse(disabledIndicatorColor, this.disabledIndicatorColor),
                orElse(errorIndicatorColor, this.errorIndicatorColor), orElse(focusedLeadingIconColor, this.focusedLeadingIconColor),
                orElse(unfocusedLeadingIconColor, this.unfocusedLeadingIconColor), orElse(disabledLeadingIconColor, this.disabledLeadingIconColor),
                orElse(errorLeadingIconColor, this.errorLeadingIconColor), orElse(focusedTrailingIconColor, this.focusedTrailingIconColor),
                orElse(unfocusedTrailingIconColor, this.unfocusedTrailingIconColor),
                orElse(disabledTrailingIconColor, this.disabledTrailingIconColor), orElse(errorTrailingIconColor, this.errorTrailingIconColor),
                orElse(focusedLabelColor, this.focusedLabelColor), orElse(unfocusedLabelColor, this.unfocusedLabelColor),
                orElse(disabledLabelColor, this.disabledLabelColor), orElse(errorLabelColor, this.errorLabelColor),
                orElse(focusedPlaceholderColor, this.focusedPlaceholderColor), orElse(unfocusedPlaceholderColor, this.unfocusedPlaceholderColor),
                orElse(disabledPlaceholderColor, this.disabledPlaceholderColor), orElse(errorPlaceholderColor, this.errorPlaceholderColor),
                orElse(focusedSupportingTextColor, this.focusedSupportingTextColor),
                orElse(unfocusedSupportingTextColor, this.unfocusedSupportingTextColor),
                orElse(disabledSupportingTextColor, this.disabledSupportingTextColor),
                orElse(errorSupportingTextColor, this.errorSupportingTextColor), orElse(focusedPrefixColor, this.focusedPrefixColor),
                orElse(unfocusedPrefixColor, this.unfocusedPrefixColor), orElse(disabledPrefixColor, this.disabledPrefixColor),
                orElse(errorPrefixColor, this.errorPrefixColor), orElse(focusedSuffixColor, this.focusedSuffixColor),
                orElse(unfocusedSuffixColor, this.unfocusedSuffixColor), orElse(disabledSuffixColor, this.disabledSuffixColor),
                orElse(errorSuffixColor, this.errorSuffixColor));
    }

    /**
     * Example: orElse(ColorValue.UNSPECIFIED, red) returns red, while
     * orElse(ColorValue.transparent, red) returns transparent, because only the exact UNSPECIFIED
     * value counts as missing.
     */
    private static long orElse(long color, long fallback) {
        return ColorValue.isUnspecified(color) ? fallback : color;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut that skips the 43 field comparisons when a scheme is compared with
        // itself.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can make the comparison one-sided.
        if (!(other instanceof ColorScheme)) {
            return false;
        }
        ColorScheme o = (ColorScheme) other;
        // Colours compare as raw longs, including any colour-space bits; contentColor alone, being
        // an object, goes through EqualsUtil.areEqual. A new field must join both equals and
        // hashCode: one left out of equals lets schemes that differ only in it count as equal.
        return focusedTextColor == o.focusedTextColor
                && unfocusedTextColor == o.unfocusedTextColor
                && disabledTextColor == o.disabledTextColor
                && errorTextColor == o.errorTextColor
                && focusedContainerColor == o.focusedContainerColor
                && unfocusedContainerColor == o.unfocusedContainerColor
                && disabledContainerColor == o.disabledContainerColor
                && errorContainerColor == o.errorContainerColor
                && cursorColor == o.cursorColor
                && errorCursorColor == o.errorCursorColor
                && EqualsUtil.areEqual(contentColor, o.contentColor)
                && focusedIndicatorColor == o.focusedIndicatorColor
                && unfocusedIndicatorColor == o.unfocusedIndicatorColor
                && disabledIndicatorColor == o.disabledIndicatorColor
                && errorIndicatorColor == o.errorIndicatorColor
                && focusedLeadingIconColor == o.focusedLeadingIconColor
                && unfocusedLeadingIconColor == o.unfocusedLeadingIconColor
                && disabledLeadingIconColor == o.disabledLeadingIconColor
                && errorLeadingIconColor == o.errorLeadingIconColor
                && focusedTrailingIconColor == o.focusedTrailingIconColor
                && unfocusedTrailingIconColor == o.unfocusedTrailingIconColor
                && disabledTrailingIconColor == o.disabledTrailingIconColor
                && errorTrailingIconColor == o.errorTrailingIconColor
                && focusedLabelColor == o.focusedLabelColor
                && unfocusedLabelColor == o.unfocusedLabelColor
                && disabledLabelColor == o.disabledLabelColor
                && errorLabelColor == o.errorLabelColor
                && focusedPlaceholderColor == o.focusedPlaceholderColor
                && unfocusedPlaceholderColor == o.unfocusedPlaceholderColor
                && disabledPlaceholderColor == o.disabledPlaceholderColor
                && errorPlaceholderColor == o.errorPlaceholderColor
                && focusedSupportingTextColor == o.focusedSupportingTextColor
                && unfocusedSupportingTextColor == o.unfocusedSupportingTextColor
                && disabledSupportingTextColor == o.disabledSupportingTextColor
                && errorSupportingTextColor == o.errorSupportingTextColor
                && focusedPrefixColor == o.focusedPrefixColor
                && unfocusedPrefixColor == o.unfocusedPrefixColor
                && disabledPrefixColor == o.disabledPrefixColor
                && errorPrefixColor == o.errorPrefixColor
                && focusedSuffixColor == o.focusedSuffixColor
                && unfocusedSuffixColor == o.unfocusedSuffixColor
                && disabledSuffixColor == o.disabledSuffixColor
                && errorSuffixColor == o.errorSuffixColor;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step; int
        // overflow simply wraps, which changes nothing for hashing.
        int result = 0;
        // Long.hashCode xors the high and low halves, so an sRGB colour, whose low half is zero,
        // hashes to its ARGB int: white, 0xFFFFFFFF00000000, hashes to -1.
        result = result * 31 + Long.hashCode(focusedTextColor);
        result = result * 31 + Long.hashCode(unfocusedTextColor);
        result = result * 31 + Long.hashCode(disabledTextColor);
        result = result * 31 + Long.hashCode(errorTextColor);
        result = result * 31 + Long.hashCode(focusedContainerColor);
        result = result * 31 + Long.hashCode(unfocusedContainerColor);
        result = result * 31 + Long.hashCode(disabledContainerColor);
        result = result * 31 + Long.hashCode(errorContainerColor);
        result = result * 31 + Long.hashCode(cursorColor);
        result = result * 31 + Long.hashCode(errorCursorColor);
        // A null contentColor contributes 0, so schemes that both lack selection colours still
        // hash alike.
        result = result * 31 + (contentColor == null ? 0 : contentColor.hashCode());
        result = result * 31 + Long.hashCode(focusedIndicatorColor);
        result = result * 31 + Long.hashCode(unfocusedIndicatorColor);
        result = result * 31 + Long.hashCode(disabledIndicatorColor);
        result = result * 31 + Long.hashCode(errorIndicatorColor);
        result = result * 31 + Long.hashCode(focusedLeadingIconColor);
        result = result * 31 + Long.hashCode(unfocusedLeadingIconColor);
        result = result * 31 + Long.hashCode(disabledLeadingIconColor);
        result = result * 31 + Long.hashCode(errorLeadingIconColor);
        result = result * 31 + Long.hashCode(focusedTrailingIconColor);
        result = result * 31 + Long.hashCode(unfocusedTrailingIconColor);
        result = result * 31 + Long.hashCode(disabledTrailingIconColor);
        result = result * 31 + Long.hashCode(errorTrailingIconColor);
        result = result * 31 + Long.hashCode(focusedLabelColor);
        result = result * 31 + Long.hashCode(unfocusedLabelColor);
        result = result * 31 + Long.hashCode(disabledLabelColor);
        result = result * 31 + Long.hashCode(errorLabelColor);
        result = result * 31 + Long.hashCode(focusedPlaceholderColor);
        result = result * 31 + Long.hashCode(unfocusedPlaceholderColor);
        result = result * 31 + Long.hashCode(disabledPlaceholderColor);
        result = result * 31 + Long.hashCode(errorPlaceholderColor);
        result = result * 31 + Long.hashCode(focusedSupportingTextColor);
        result = result * 31 + Long.hashCode(unfocusedSupportingTextColor);
        result = result * 31 + Long.hashCode(disabledSupportingTextColor);
        result = result * 31 + Long.hashCode(errorSupportingTextColor);
        result = result * 31 + Long.hashCode(focusedPrefixColor);
        result = result * 31 + Long.hashCode(unfocusedPrefixColor);
        result = result * 31 + Long.hashCode(disabledPrefixColor);
        result = result * 31 + Long.hashCode(errorPrefixColor);
        result = result * 31 + Long.hashCode(focusedSuffixColor);
        result = result * 31 + Long.hashCode(unfocusedSuffixColor);
        result = result * 31 + Long.hashCode(disabledSuffixColor);
        // Agrees with equals for the colour fields, since equal longs give equal Long.hashCode;
        // for contentColor it relies on SelectionColors.hashCode agreeing with what
        // EqualsUtil.areEqual compares.
        result = result * 31 + Long.hashCode(errorSuffixColor);
        return result;
    }
}
