/*
 * Keeps the scroll position as a whole px in a MutableState. Fractions of deltas are carried in
 * accumulator, so slow drags still add up. The scroll node calls setMaxValue on every measure,
 * which clamps the position. While pinnedToEnd is set, the position follows the end as the bound
 * grows.
 */
package unnamed;

/**
 * The position of a vertically scrolling container, in px from the top of its content, between 0
 * and maxValue, the content height the container cannot show.
 */
public final class VerticalScrollState {
    public final MutableState value;
    public int maxValue;
    /** Whether the position follows the end as the content grows; a scroll back up ends it. */
    public boolean pinnedToEnd;
    /** The part of the scroll deltas below a whole px not applied yet, carried to the next one. */
    public float accumulator;

    public VerticalScrollState(int initial) {
        this.value = StateFactoryKt.mutableStateOf(initial);
    }

    public int getValue() {
        return ((Integer) value.getValue()).intValue();
    }

    /** Sets the new bound and brings the position back inside it. */
    public void setMaxValue(int max) {
        // A negative overflow (content shorter than the box) becomes 0.
        maxValue = Math.max(0, max);
        // A pinned position follows the bound both when it grows and when it shrinks.
        if (pinnedToEnd && getValue() != maxValue) {
            value.setValue(maxValue);
        } else if (getValue() > maxValue) {
            value.setValue(maxValue);
        }
    }

    /** Moves the position by delta px, kept within 0 and maxValue; returns the px actually moved. */
    public float scrollBy(float delta) {
        int current = getValue();
        // Example: position 10, accumulator 0.3 and delta 0.4 give wanted 10.7, target 11 and
        // accumulator -0.3. With maxValue 10, target is clamped to 10 and the accumulator is
        // cleared.
        float wanted = current + accumulator + delta;
        int target = Math.max(0, Math.min(maxValue, Math.round(wanted)));
        accumulator = target == Math.round(wanted) ? wanted - target : 0f;
        // Nothing here ever sets pinnedToEnd; any target short of the end clears it.
        if (target < maxValue) {
            pinnedToEnd = false;
        }
        if (target != current) {
            value.setValue(target);
        }
        // Returns 0 when the position is held at 0 or maxValue, even if a delta was asked for.
        return target - current;
    }
}
