package unnamed;

/**
 * Static helpers of the language layer for numbers and ranges.
 */
public class NumberUtils extends StateFactoryKt {
    protected NumberUtils() {
    }

    /** The last element of the progression start..end by a positive step. */
    public static int progressionLastElement(int start, int end, int step) {
        return start >= end ? end : end - Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step);
    }

    /** The range from from up to, but not including, to; empty when to is not above from. */
    public static IntRange until(int from, int to) {
        if (to <= Integer.MIN_VALUE) {
            return new IntRange(1, 0);
        }
        return new IntRange(from, to - 1);
    }

    /** value clamped to min..max. */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /** value clamped to min..max. */
    public static float clamp(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    /** value clamped to min..max. */
    public static long clampLong(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    /** value clamped to the range from range.start to range.end. */
    public static float clampToRange(float value, FloatRange range) {
        return clamp(value, range.start, range.end);
    }

    /** Throws a NullPointerException with the message when value is null. */
    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
