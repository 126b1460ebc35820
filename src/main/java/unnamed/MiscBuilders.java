package unnamed;

/**
 * Builders of small texts.
 */
public class MiscBuilders {
    protected MiscBuilders() {
    }

    /** value with prefix before it and suffix after it, as "+6 dB". */
    public static String join(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
