/*
 * Concatenates a prefix, an int and a suffix; e(3, "a", "b") gives "a3b".
 */
package unnamed;

/**
 * Static helpers.
 */
public class gd1 {
    protected gd1() {
    }

    /** prefix, value and suffix in one string. */
    public static String e(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
