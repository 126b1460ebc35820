/*
 * Holds ten packed colors for a slider and picks one by two flags: whether the slider is enabled
 * and whether the part being drawn lies on the active side of the thumb. Every field is set once
 * in the constructor and never changes. trackColor and tickColor each choose among four of the
 * fields, and no method here picks the thumb colors.
 */
package unnamed;

/**
 * The colors of a slider's thumb, track and ticks, each for an enabled and a disabled slider;
 * colors are packed longs.
 */
public final class SliderConfig {
    public final long thumbColor;
    public final long activeTrackColor;
    public final long activeTickColor;
    public final long inactiveTrackColor;
    public final long inactiveTickColor;
    public final long disabledThumbColor;
    public final long disabledActiveTrackColor;
    public final long disabledActiveTickColor;
    public final long disabledInactiveTrackColor;
    public final long disabledInactiveTickColor;

    public SliderConfig(long thumbColor, long activeTrackColor, long activeTickColor, long inactiveTrackColor, long inactiveTickColor,
            long disabledThumbColor, long disabledActiveTrackColor, long disabledActiveTickColor, long disabledInactiveTrackColor,
            long disabledInactiveTickColor) {
        this.thumbColor = thumbColor;
        this.activeTrackColor = activeTrackColor;
        this.activeTickColor = activeTickColor;
        this.inactiveTrackColor = inactiveTrackColor;
        this.inactiveTickColor = inactiveTickColor;
        this.disabledThumbColor = disabledThumbColor;
        this.disabledActiveTrackColor = disabledActiveTrackColor;
        this.disabledActiveTickColor = disabledActiveTickColor;
        this.disabledInactiveTrackColor = disabledInactiveTrackColor;
        this.disabledInactiveTickColor = disabledInactiveTickColor;
    }

    /** The track's color on the active part (from the start to the thumb) or the inactive part. */
    public final long trackColor(boolean enabled, boolean active) {
        // When enabled is false, the active flag still decides: trackColor(false, true) gives
        // disabledActiveTrackColor and trackColor(false, false) gives disabledInactiveTrackColor.
        if (enabled) {
            return active ? this.activeTrackColor : this.inactiveTrackColor;
        }
        return active ? this.disabledActiveTrackColor : this.disabledInactiveTrackColor;
    }

    /** The color of the ticks on the active or the inactive part of the track. */
    public final long tickColor(boolean enabled, boolean active) {
        // This is the same four-way choice as trackColor, made over the tick fields.
        if (enabled) {
            return active ? this.activeTickColor : this.inactiveTickColor;
        }
        return active ? this.disabledActiveTickColor : this.disabledInactiveTickColor;
    }
}
