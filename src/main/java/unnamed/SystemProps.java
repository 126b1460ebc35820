/*
 * Reads a long setting from a JVM system property with a default and an allowed range, and keeps
 * the processor count as a constant fixed when the class loads.
 */
package unnamed;

/**
 * Settings read from system properties.
 */
public class SystemProps {
    /** The number of processors available to the virtual machine. */
    public static final int value = Runtime.getRuntime().availableProcessors();

    protected SystemProps() {
    }

    /**
     * The long value of the property, or defaultValue when it is not set; a value that is not a
     * number, or that lies outside minValue..maxValue, throws IllegalStateException.
     */
    public static long systemProp(String propertyName, long defaultValue, long minValue, long maxValue) {
        String text;
        try {
            text = System.getProperty(propertyName);
        } catch (SecurityException e) {
            text = null;
        }
        if (text == null) {
            // The default is returned without the range check.
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + propertyName + "' has unrecognized value '" + text + "'");
        }
        // The bounds are inclusive: with range 1..64, 64 passes and 65 throws.
        if (parsed < minValue || parsed > maxValue) {
            throw new IllegalStateException("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + parsed + "'");
        }
        return parsed;
    }
}
