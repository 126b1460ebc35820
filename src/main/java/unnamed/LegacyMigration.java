/*
 * run copies each legacy entry whose key is missing from the "settings" preferences, using the put
 * method that matches its type. It then sets the marker in the same commit and clears the legacy
 * file. A volatile done flag, checked once outside a lock and again inside it, makes later calls
 * in the process return at once without reading any preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * Moves the settings that older versions kept in the default preferences into the "settings"
 * preferences, once: values already in "settings" win, and a marker key records that the move was
 * made, so later runs only check the flag.
 */
public abstract class LegacyMigration {
    public static final String MARKER = "legacy-migrated";

    private static volatile boolean done;

    public static void run(Context context) {
        if (done) {
            return;
        }
        // The second check inside the lock stops two threads from both migrating when they passed
        // the first check together.
        synchronized (LegacyMigration.class) {
            if (done) {
                return;
            }
            SharedPreferences settings = context.getSharedPreferences("settings", 0);
            if (!settings.getBoolean(MARKER, false)) {
                SharedPreferences legacy = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
                SharedPreferences.Editor editor = settings.edit();
                for (Map.Entry entry : legacy.getAll().entrySet()) {
                    String key = (String) entry.getKey();
                    // Keys already in settings keep their own value; for example legacy a=1 with
                    // settings a=2 leaves a=2.
                    if (settings.contains(key)) {
                        continue;
                    }
                    Object value = entry.getValue();
                    // Values of any other type are skipped.
                    if (value instanceof String) {
                        editor.putString(key, (String) value);
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(key, (Boolean) value);
                    } else if (value instanceof Integer) {
                        editor.putInt(key, (Integer) value);
                    } else if (value instanceof Long) {
                        editor.putLong(key, (Long) value);
                    } else if (value instanceof Float) {
                        editor.putFloat(key, (Float) value);
                    } else if (value instanceof Set) {
                        editor.putStringSet(key, (Set) value);
                    }
                }
                // The values and the marker are written together, so a crash cannot leave the
                // move half done and marked finished.
                editor.putBoolean(MARKER, true).commit();
                // The legacy file is emptied only after the commit, and asynchronously through
                // apply.
                legacy.edit().clear().apply();
            }
            // Set even when the marker was already there, so this process never reads the
            // preferences again.
            done = true;
        }
    }
}
