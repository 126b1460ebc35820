/*
 * Holds a switch's four colours as packed long values and picks the thumb or track colour for a
 * checked state; trackColor stands in a faded thumb colour for an unset track. equals and hashCode
 * cover all four fields, so equal colour sets hash alike.
 */
package unnamed;

/**
 * The colours of a switch: its thumb and its track, checked and unchecked. A transparent (0)
 * track colour is drawn as the thumb's colour at 30 % alpha.
 */
public final class SwitchColors {
    public final long checkedThumbColor;
    public final long uncheckedThumbColor;
    public final long checkedTrackColor;
    public final long uncheckedTrackColor;

    public SwitchColors(long checkedThumbColor, long uncheckedThumbColor, long checkedTrackColor, long uncheckedTrackColor) {
        this.checkedThumbColor = checkedThumbColor;
        this.uncheckedThumbColor = uncheckedThumbColor;
        this.checkedTrackColor = checkedTrackColor;
        this.uncheckedTrackColor = uncheckedTrackColor;
    }

    public long thumbColor(boolean checked) {
        return checked ? checkedThumbColor : uncheckedThumbColor;
    }

    public long trackColor(boolean checked) {
        long track = checked ? checkedTrackColor : uncheckedTrackColor;
        // Example: with uncheckedTrackColor 0, trackColor(false) gives uncheckedThumbColor at 0.3
        // alpha; any other track value is returned unchanged.
        return track != 0L ? track : ColorValue.withAlpha(0.3F, thumbColor(checked));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SwitchColors)) {
            return false;
        }
        SwitchColors colors = (SwitchColors) other;
        return colors.checkedThumbColor == checkedThumbColor && colors.uncheckedThumbColor == uncheckedThumbColor && colors.checkedTrackColor == checkedTrackColor
                && colors.uncheckedTrackColor == uncheckedTrackColor;
    }

    @Override
    public int hashCode() {
        // Weights the fields by 31 cubed, 31 squared, 31 and 1, so swapping two colours usually
        // changes the hash.
        return Long.hashCode(checkedThumbColor) * 31 * 31 * 31 + Long.hashCode(uncheckedThumbColor) * 31 * 31 + Long.hashCode(checkedTrackColor) * 31
                + Long.hashCode(uncheckedTrackColor);
    }
}
