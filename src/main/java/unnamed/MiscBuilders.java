/*
 * Static helpers. One joins a value between a prefix and a suffix, and the other starts a path
 * builder at a given point.
 */
package unnamed;

/**
 * Builders of small texts.
 */
public class MiscBuilders {
    protected MiscBuilders() {
    }

    /** value with prefix before it and suffix after it, as "+6 dB". */
    public static String join(Object value, String prefix, String suffix) {
        // String concatenation prints a null value, prefix or suffix as "null".
        return prefix + value + suffix;
    }

    /** A vector path builder whose path starts at (x, y). */
    public static PathBuilder pathFrom(float x, float y) {
        PathBuilder builder = new PathBuilder((byte) 2);
        builder.moveTo(x, y);
        return builder;
    }
}
