/*
 * Reads the platform SDK level once, when the class loads, by reflection, and holds the app's own
 * version code.
 */
package unnamed;

/**
 * The platform's SDK level, read by reflection from android.os.Build.VERSION so that code running
 * off Android (or where the field cannot be read) sees null.
 */
public final class BuildInfo {
    public static final Integer SDK_INT = readSdkInt();

    /** The version code of this build; the updater offers only releases above it. */
    public static final int versionCode = 12;

    private BuildInfo() {
    }

    private static Integer readSdkInt() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            // instanceof also rejects a null value, so an unreadable or non-Integer field gives
            // null.
            return value instanceof Integer ? (Integer) value : null;
        } catch (Throwable th) {
            return null;
        }
    }
}
