/*
 * An immutable bundle of seven packed colour longs; SegmentedButtons.SegmentedButton chooses among
 * them by the segment's state.
 */
package unnamed;

/**
 * The colours of a segmented button: icon and label of the selected segment, the selected
 * segment's fill, icon and label of the other segments, and icon and label while disabled.
 */
public final class SegmentedButtonColors {
    public final long selectedIconColor;
    public final long selectedTextColor;
    /**
     * Used as the fill only while the segment is selected; an unselected segment is filled with
     * ColorValue.transparent.
     */
    public final long indicatorColor;
    /**
     * Also the colour of every segment's 1.0F border, whether selected or not.
     */
    public final long unselectedIconColor;
    public final long unselectedTextColor;
    /**
     * Takes precedence over the selected and unselected colours whenever the segment is disabled.
     */
    public final long disabledIconColor;
    public final long disabledTextColor;

    public SegmentedButtonColors(long selectedIconColor, long selectedTextColor, long indicatorColor, long unselectedIconColor, long unselectedTextColor, long disabledIconColor,
            long disabledTextColor) {
        this.selectedIconColor = selectedIconColor;
        this.selectedTextColor = selectedTextColor;
        this.indicatorColor = indicatorColor;
        this.unselectedIconColor = unselectedIconColor;
        this.unselectedTextColor = unselectedTextColor;
        this.disabledIconColor = disabledIconColor;
        this.disabledTextColor = disabledTextColor;
    }
}
