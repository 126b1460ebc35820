/*
 * Keeps a slider's value and turns thumb positions in pixels into values. The constructor builds
 * tickPositions, then clamps and snaps the starting value. Both setCurrentUnchecked and
 * updateValue pass through snapToTick, so with steps the value always equals a tick. updateValue
 * reads the laid-out width or height and startInset, so these need to be set before a drag. It
 * also remembers the unsnapped pixel position, so small drags between ticks add up instead of
 * snapping back.
 */
package unnamed;

/**
 * The state of a slider: its value inside range, kept on one of the steps' ticks when there are
 * steps, the size it was laid out at, and whether a drag is going on. onValueChange (when set)
 * takes value changes in place of the state; onValueChangeFinished runs when a change ends.
 */
public final class SliderState {
    public final int steps;
    public final FloatRange range;
    /** The fractions of the range where the ticks sit: none without steps, else steps + 2 from 0 to 1. */
    public final float[] tickPositions;
    /** The value, always inside range. */
    public final FloatParcelable current;
    /** onValueChange: when set, it is handed new values instead of the state taking them. */
    public ActionCallback2 applyCallback;
    /** onValueChangeFinished. */
    public final ValueProvider source;
    public Orientation orientation = Orientation.Horizontal;
    /** The laid-out width and height of the slider, in pixels. */
    public final ParcelableInteger width = new ParcelableInteger(0);
    public final ParcelableInteger height = new ParcelableInteger(0);
    /** The thumb's size along and across the track, in pixels, which the track keeps a gap around. */
    public final ParcelableInteger startInset = new ParcelableInteger(0);
    public final ParcelableInteger endInset = new ParcelableInteger(0);
    /** Whether the thumb is being dragged. */
    public final MutableState draggingState = StateFactoryKt.mutableStateOf(Boolean.FALSE);
    /** How far a press landed from the thumb's centre, in pixels; the next updateValue moves by it. */
    public float pressOffset;
    /** The unsnapped thumb position of the drag going on, in pixels, and the value it snapped to. */
    private float rawOffset = Float.NaN;
    private float rawValue = Float.NaN;
    /** Ends a gesture: runs onValueChangeFinished unless a drag is still going on. */
    public final ValueProvider scaleCallback = new SwitchTask(this, (byte) 16);

    public SliderState(float value, int steps, ValueProvider onValueChangeFinished, FloatRange range) {
        // Negative steps are rejected, and zero steps means a continuous slider with no ticks.
        if (steps < 0) {
            throw new IllegalArgumentException("steps should be >= 0");
        }
        this.steps = steps;
        this.range = range;
        this.source = onValueChangeFinished;
        float[] ticks = new float[steps == 0 ? 0 : steps + 2];
        for (int i = 0; i < ticks.length; i++) {
            // For example, steps 3 gives five ticks at 0, 0.25, 0.5, 0.75 and 1.
            ticks[i] = i / (float) (steps + 1);
        }
        this.tickPositions = ticks;
        // The 0 is replaced at once by the clamped and snapped value.
        this.current = new FloatParcelable(0.0f);
        setCurrentUnchecked(value);
    }

    public final float getValue() {
        return this.current.getFloatValue();
    }

    /**
     * Sets the value without going through onValueChange: it is brought inside range and, with
     * steps, moved to the nearest tick.
     */
    public final void setCurrentUnchecked(float value) {
        float start = this.range.start;
        float end = this.range.end;
        // Taking the min and max lets a range whose start is above its end still clamp correctly.
        float coerced = NumberUtils.clamp(value, Math.min(start, end), Math.max(start, end));
        this.current.setFloatValue(snapToTick(coerced, start, end));
    }

    private float snapToTick(float value, float start, float end) {
        if (this.tickPositions.length == 0) {
            return value;
        }
        float nearest = value;
        float distance = Float.MAX_VALUE;
        for (float tick : this.tickPositions) {
            // Tick fractions are mapped into the range. For range 0..10 with steps 1 the ticks are
            // 0, 5 and 10, so 3.2 snaps to 5.
            float tickValue = start + (end - start) * tick;
            float d = Math.abs(tickValue - value);
            // Because the test is strictly less-than, a tie keeps the earlier tick: 2.5 between 0
            // and 5 goes to 0.
            if (d < distance) {
                distance = d;
                nearest = tickValue;
            }
        }
        return nearest;
    }

    /**
     * Moves the thumb delta pixels (plus a pending press offset) along the track and takes the
     * value it then points at, through onValueChange when that is set.
     */
    public final void updateValue(float delta) {
        float total = this.orientation == Orientation.Vertical ? this.height.getIntValue() : this.width.getIntValue();
        // Half the thumb's size is kept free at each end. With width 200 and startInset 20, the
        // thumb's centre runs from 10 to 190.
        float maxPx = Math.max(total - this.startInset.getIntValue() / 2.0f, 0.0f);
        // Taking the min with maxPx keeps minPx from passing maxPx when the slider is smaller than
        // the thumb.
        float minPx = Math.min(this.startInset.getIntValue() / 2.0f, maxPx);
        float base = minPx + getTruncatedTickFraction() * (maxPx - minPx);
        // The unsnapped position is reused only while a drag is going on and nothing else has
        // changed the value since. Otherwise each small delta with steps would start again from
        // the snapped tick, and the thumb could not leave it.
        if (!Float.isNaN(this.rawOffset) && getValue() == this.rawValue
                && Boolean.TRUE.equals(this.draggingState.getValue())) {
            base = this.rawOffset;
        }
        float offset = base + delta + this.pressOffset;
        // The press offset is applied once and then cleared.
        this.pressOffset = 0.0f;
        // With minPx 10, maxPx 190 and offset 100, the fraction is 0.5, and range 0..10 then gives
        // 5. A track of zero length gives fraction 0 instead of dividing by zero.
        float fraction = maxPx == minPx ? 0.0f : NumberUtils.clamp((offset - minPx) / (maxPx - minPx), 0.0f, 1.0f);
        float start = this.range.start;
        float end = this.range.end;
        float value = snapToTick(start + (end - start) * fraction, start, end);
        // The position is clamped, so dragging past an end builds up no extra distance that would
        // have to be dragged back.
        this.rawOffset = NumberUtils.clamp(offset, minPx, maxPx);
        this.rawValue = value;
        // onValueChange is called only on a change. When it is set, current is not changed here,
        // so the remembered position is reused only if the callback stores the same value.
        if (value != getValue()) {
            if (this.applyCallback != null) {
                this.applyCallback.invoke(Float.valueOf(value));
            } else {
                setCurrentUnchecked(value);
            }
        }
    }

    /** Where the value sits in range, from 0 at its start to 1 at its end. */
    public final float getTruncatedTickFraction() {
        float start = this.range.start;
        float end = this.range.end;
        float value = NumberUtils.clamp(getValue(), Math.min(start, end), Math.max(start, end));
        // An empty range, where start equals end, gives 0 instead of NaN.
        float fraction = end - start == 0.0f ? 0.0f : (value - start) / (end - start);
        return NumberUtils.clamp(fraction, 0.0f, 1.0f);
    }
}
