package unnamed;

/**
 * Static helpers.
 */
public class ee0 {
    protected ee0() {
    }

    /** prefix followed by value. */
    public static String h(int value, String prefix) {
        return prefix + value;
    }
}
