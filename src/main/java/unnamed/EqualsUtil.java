package unnamed;

/**
 * Static helpers of the language layer: null-safe equality and comparisons.
 */
public class EqualsUtil {
    protected EqualsUtil() {
    }

    /** True when both are null or {@code a.equals(b)}. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean g(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean equalsSafe(Object a, Object b) {
        return areEqual(a, b);
    }

    /** Thrown where a late-initialized property is read before it was set. */
    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** Float.compare: NaN equals itself and is greater than everything, -0 is less than 0. */
    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }

    /** -1, 0 or 1 as a is less than, equal to or greater than b. */
    public static int compareInts(int a, int b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }
}
