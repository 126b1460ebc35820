/*
 * Opens the encrypted preferences once per instance and reads the saved password object back from
 * them. key builds the name each password is stored under, and loadPasswords always returns a
 * usable JSONObject, so a read failure never reaches its callers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

/**
 * The remembered channel passwords: one JSON object, kept encrypted in the secure settings under
 * "channels/passwords", that maps a channel of a server (see key) to its password.
 */
public final class MagnifierWrapper {
    public final SharedPreferences prefs;

    public MagnifierWrapper(Context context) {
        this.prefs = RegexUtil.openSecure(context);
    }

    /** The name under which the password of channel channelId on the server at address is kept. */
    public static String key(int channelId, String address) {
        // For example, key(5, "host") gives "host#5"; the address comes first, so all channels of
        // one server share a prefix.
        return address + "#" + channelId;
    }

    /** The saved passwords, or an empty object when there are none or they can't be read. */
    public JSONObject loadPasswords() {
        try {
            String stored = RegexUtil.readEncrypted(prefs, "channelPasswords", "channels/passwords", null);
            // A missing entry reads as null and becomes "{}", so a first run yields an empty
            // object instead of an error.
            return new JSONObject(stored == null ? "{}" : stored);
        } catch (Exception e) {
            // Any decryption or JSON error lands here, and only the exception's class name is
            // logged, not its message.
            Log.i("PocketTS", "Saved channel passwords can't be read: ".concat(e.getClass().getSimpleName()));
            return new JSONObject();
        }
    }
}
