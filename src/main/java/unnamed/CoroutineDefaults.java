/*
 * Reads the default channel buffer size once, when the class loads, from a system property.
 */
package unnamed;

public final class CoroutineDefaults {
    public static final CoroutineDefaults INSTANCE = new CoroutineDefaults();
    /**
     * Passes 64 as the default and 1 and 2147483646 as the bounds.
     */
    public static final int defaultBuffer = (int) SystemProps.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
}
