/*
 * Small static helpers for joining strings, computing one step of a string hash, and starting a
 * path.
 */
package unnamed;

/**
 * Static helpers for numbers in text and for the hash steps of generated hashCode methods.
 */
public class NumberFormatter {
    protected NumberFormatter() {
    }

    /** prefix, value, suffix as one string. */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** first followed by second; a null part reads "null". */
    public static String concat(String first, String second) {
        // String.valueOf turns a null first into "null", and string concatenation does the same
        // for a null second.
        return String.valueOf(first) + second;
    }

    /** One hash step, {@code (acc + hash(value)) * multiplier}; a null value hashes to 0. */
    public static int mixHash(String value, int acc, int multiplier) {
        // Example: acc 1, value "a" (hash 97) and multiplier 31 give (1 + 97) * 31 = 3038.
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** A new path of absolute commands, started by a move to x, y. */
    public static PathBuilder startPath(float x, float y) {
        PathBuilder path = new PathBuilder((byte) 2);
        path.moveTo(x, y);
        return path;
    }
}
