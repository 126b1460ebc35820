/*
 * Reads a boolean system property through reflection on the platform's SystemProperties class. The
 * class and method are cached after the first lookup, so later calls only invoke.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Reads the developer option "Show layout bounds" (the system property debug.layout).
 */
public class LayoutDebug {
    private static Method getBooleanMethod;

    protected LayoutDebug() {
    }

    /** Whether layout bounds are to be shown; false when the property cannot be read. */
    public static boolean isShowLayoutBoundsEnabled() {
        try {
            // The class is cached in a static field of ComposeView that other code shares, and the
            // method is cached here.
            if (ComposeView.systemPropertiesClass == null) {
                ComposeView.systemPropertiesClass = Class.forName("android.os.SystemProperties");
            }
            if (getBooleanMethod == null) {
                getBooleanMethod = ComposeView.systemPropertiesClass.getDeclaredMethod("getBoolean", String.class, boolean.class);
            }
            // The second argument is the default the platform returns when the property is unset.
            Object value = getBooleanMethod.invoke(null, "debug.layout", Boolean.FALSE);
            return value instanceof Boolean && (Boolean) value;
        } catch (Exception e) {
            // Any failure gives false, such as the class being absent off-device or the method
            // being inaccessible.
            return false;
        }
    }
}
