/*
 * Keeps a range slider's two ends valid: each setter clamps against range and the other end, then
 * snaps to the nearest tick. The constructor builds the tick fractions from steps and starts both
 * ends at the range's bounds. It then sets the end before the start, each through its setter. The
 * fraction methods map the ends back to 0..1.
 */
package unnamed;

/**
 * The state of a range slider: the start and end of the active range inside range, kept on one
 * of the steps' ticks when there are steps, with the start never past the end, and the widths of
 * its two thumbs.
 */
public final class z52 {
    public final int steps;
    public final FloatRange range;
    /** The fractions of the range where the ticks sit: none without steps, else steps + 2 from 0 to 1. */
    public final float[] tickPositions;
    public final FloatParcelable activeRangeStart;
    public final FloatParcelable activeRangeEnd;
    public final ValueProvider onValueChangeFinished;
    /** The widths of the start and end thumbs, in pixels, which the track keeps a gap around. */
    public final ParcelableInteger startThumbWidth = new ParcelableInteger(0);
    public final ParcelableInteger endThumbWidth = new ParcelableInteger(0);

    public z52(float start, float end, int steps, ValueProvider onValueChangeFinished, FloatRange range) {
        // Negative steps are rejected before any field is set.
        if (steps < 0) {
            throw new IllegalArgumentException("steps should be >= 0");
        }
        this.steps = steps;
        this.range = range;
        this.onValueChangeFinished = onValueChangeFinished;
        // With steps 3 there are 5 ticks at 0, 0.25, 0.5, 0.75 and 1; steps 0 gives an empty
        // array, which turns snapping off.
        float[] ticks = new float[steps == 0 ? 0 : steps + 2];
        for (int i = 0; i < ticks.length; i++) {
            ticks[i] = i / (float) (steps + 1);
        }
        this.tickPositions = ticks;
        this.activeRangeStart = new FloatParcelable(range.start);
        this.activeRangeEnd = new FloatParcelable(range.end);
        // Worked case with range 0..10 and no steps, start 7 and end 3: the end clamps to 3 while
        // the start still sits at 0, then the start clamps to 3 because the end is 3, giving 3..3.
        setActiveRangeEnd(end);
        setActiveRangeStart(start);
    }

    /** Sets the start: inside range, on the nearest tick, and not past the end. */
    public final void setActiveRangeStart(float value) {
        float snapped = snapToTick(NumberUtils.clamp(value, this.range.start, this.activeRangeEnd.getFloatValue()));
        this.activeRangeStart.setFloatValue(snapped);
    }

    /** Sets the end: inside range, on the nearest tick, and not before the start. */
    public final void setActiveRangeEnd(float value) {
        float snapped = snapToTick(NumberUtils.clamp(value, this.activeRangeStart.getFloatValue(), this.range.end));
        this.activeRangeEnd.setFloatValue(snapped);
    }

    private float snapToTick(float value) {
        if (this.tickPositions.length == 0) {
            return value;
        }
        float start = this.range.start;
        float end = this.range.end;
        float nearest = value;
        float distance = Float.MAX_VALUE;
        for (float tick : this.tickPositions) {
            // Ticks are fractions, so each is mapped into range: with range 0..100, tick 0.25
            // becomes 25.
            float tickValue = start + (end - start) * tick;
            float d = Math.abs(tickValue - value);
            // A strict < keeps the first of two equally near ticks; with ticks at 0, 50 and 100,
            // the value 25 snaps to 0.
            if (d < distance) {
                distance = d;
                nearest = tickValue;
            }
        }
        return nearest;
    }

    /** Where value sits in range, from 0 at its start to 1 at its end. */
    private float fraction(float value) {
        float start = this.range.start;
        float end = this.range.end;
        // A range of zero width would divide by zero, so it maps to 0. The clamp keeps values
        // outside range at the bounds: 12 in 0..10 would be 1.2 and becomes 1.
        float fraction = end - start == 0.0f ? 0.0f : (value - start) / (end - start);
        return NumberUtils.clamp(fraction, 0.0f, 1.0f);
    }

    public final float getStartFraction() {
        return fraction(this.activeRangeStart.getFloatValue());
    }

    public final float getEndFraction() {
        return fraction(this.activeRangeEnd.getFloatValue());
    }
}
