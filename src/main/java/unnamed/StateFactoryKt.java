package unnamed;

/**
 * Static helpers, among them the state factories.
 */
public class StateFactoryKt {
    protected StateFactoryKt() {
    }

    /**
     * A state holding value; writing an equal value is not a change.
     */
    public static MutableState mutableStateOf(Object value) {
        return new SnapshotState(value, SharedInstances.structuralEquality);
    }

    public static MutableState mutableStateOf(Object value, SnapshotPolicy policy) {
        return new SnapshotState(value, policy);
    }

    /**
     * A state whose value is calculation's result, calculated again when a state it read changed.
     */
    public static DerivedStateImpl derivedStateOf(ValueProvider calculation) {
        return new DerivedStateImpl(calculation, null);
    }

    /**
     * The range from start up to, not including, end.
     */
    public static IntRange createRange(int start, int end) {
        return new IntRange(start, end - 1);
    }

    /** value clamped to min..max. */
    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    /** Pattern flags with case-insensitive matching extended to all of Unicode when it is on. */
    public static int ensureUnicodeCase(int flags) {
        return (flags & java.util.regex.Pattern.CASE_INSENSITIVE) != 0 ? flags | java.util.regex.Pattern.UNICODE_CASE : flags;
    }

    /** offset (packed float x high, y low) rounded to whole pixels, packed as ints the same way. */
    public static long round(long offset) {
        int x = Math.round(DrawScope.unpackX(offset));
        int y = Math.round(DrawScope.unpackY(offset));
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
