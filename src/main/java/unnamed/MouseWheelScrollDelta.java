/*
 * Immutable scroll event record holding a delta value, a timestamp and an apply-immediately flag.
 * merge combines two records into a new one. equals, hashCode and toString cover all three fields
 * and handle the value through LongBox helpers.
 */
package unnamed;

public final class MouseWheelScrollDelta {

    public final long value;
    public final long timeMillis;
    public final boolean shouldApplyImmediately;

    public MouseWheelScrollDelta(long delta, long timeMillis, boolean shouldApplyImmediately) {
        this.value = delta;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    public final MouseWheelScrollDelta merge(MouseWheelScrollDelta other) {
        // Values are added, the later timestamp wins and only this record's flag is kept: times
        // 100 and 120 give 120, and other's flag is dropped.
        return new MouseWheelScrollDelta(LongBox.plus(this.value, other.value), Math.max(this.timeMillis, other.timeMillis), this.shouldApplyImmediately);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MouseWheelScrollDelta)) {
                return false;
            }
            MouseWheelScrollDelta data = (MouseWheelScrollDelta) obj;
            if (!LongBox.equalValues(this.value, data.value)) {
                return false;
            }
            if (this.timeMillis != data.timeMillis) {
                return false;
            }
            if (this.shouldApplyImmediately != data.shouldApplyImmediately) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash chaining with multiplier 31 runs value, then time, then adds the flag last.
        int hash = Long.hashCode(this.value) * 31;
        int combined = ConcatFormatter.mixLong(this.timeMillis, hash, 31);
        return Boolean.hashCode(this.shouldApplyImmediately) + combined;
    }

    @Override
    public final String toString() {
        return "MouseWheelScrollDelta(value=" + LongBox.describe(this.value) + ", timeMillis=" + this.timeMillis + ", shouldApplyImmediately=" + this.shouldApplyImmediately + ")";
    }
}
