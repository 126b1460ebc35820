/*
 * Static composition, drawing and node helpers, plus loading and saving of the server list, on a
 * base class whose subclasses are load callbacks. collectInfo and storeServers share one encrypted
 * store under the same item names, and each writes the JSON form the other reads. Reading forgives
 * bad data: unreadable storage gives an empty list, and bad entries are skipped. Writing replaces
 * the whole list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder of static helpers; classes of their own may extend it. As a class of its own it is the
 * callback of a loader that loads once: it hears of the result or of the failure.
 */
public abstract class ContextInfoCollector {
    protected ContextInfoCollector() {
    }

    /** The load finished with result. */
    public abstract void onSuccess(CallbackResult result);

    /** The load failed with error. */
    public abstract void onFailure(Throwable error);

    /** The animation spec of motion token, remembered at this point of the composition. */
    public static AnimatedState rememberTransition(MotionScheme token, Composer composer) {
        // The changed check runs every time, so a new token replaces the remembered state with one
        // built from its durationMillis.
        boolean changed = composer.changed(token);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SharedHolder.defaultStyle) {
            remembered = new AnimatedState(token.durationMillis);
            composer.updateRememberedValue(remembered);
        }
        return (AnimatedState) remembered;
    }

    /** Fills outline, a shape's outline in the scope's pixels, with color. */
    public static void drawOutline(DrawScope scope, Path outline, long color) {
        // The scope's paint is shared, so its style and colour are set on every call before the
        // path is drawn.
        Paint paint = scope.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ColorValue.toArgb(color));
        scope.canvas.drawPath(outline, paint);
    }

    /** Measures node's layout node again; nothing for a node not attached. */
    public static void invalidateMeasurement(FocusNode node) {
        LayoutNode layoutNode = node.layoutNode;
        if (layoutNode != null) {
            layoutNode.requestRemeasure();
        }
    }

    /**
     * The saved servers, in their saved order; an empty list when none are saved or they cannot be
     * read. Entries without an address are skipped, and only the first default server stays the
     * default. They are kept encrypted, since they hold server passwords.
     */
    public static List collectInfo(Context context) {
        ArrayList servers = new ArrayList();
        JSONArray array;
        try {
            // A null result means nothing has been saved yet, which gives an empty list.
            String stored = RegexUtil.readEncrypted(RegexUtil.openSecure(context), "items", "servers/items", null);
            if (stored == null) {
                return servers;
            }
            array = new JSONArray(stored);
        } catch (Exception e) {
            Log.i("PocketTS", "Saved servers can't be read: ".concat(e.getClass().getSimpleName()));
            return servers;
        }
        boolean defaultSeen = false;
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Entries that are not JSON objects are skipped.
            if (item == null) {
                continue;
            }
            // The address is trimmed, so an entry whose address is missing, empty or only spaces
            // is skipped.
            String address = item.optString("address", "").trim();
            if (address.isEmpty()) {
                continue;
            }
            // isNull also holds for an absent key, so a missing nickname and a JSON null both read
            // as null.
            String nickname = item.isNull("nickname") ? null : item.optString("nickname");
            // An absent or null port reads as null, while a present port goes through optInt.
            Integer port = item.has("port") && !item.isNull("port") ? item.optInt("port") : null;
            // For example, with entries 1 and 3 both marked default, entry 1 stays the default and
            // entry 3 becomes a plain entry.
            boolean isDefault = item.optBoolean("default", false) && !defaultSeen;
            defaultSeen |= isDefault;
            // A missing name or password reads as an empty string.
            servers.add(new Contact(address, nickname, item.optString("name", ""), item.optString("password", ""), port, isDefault));
        }
        return servers;
    }

    /** Saves servers in place of the saved ones, in collectInfo's form. */
    public static void storeServers(Context context, List servers) {
        JSONArray array = new JSONArray();
        try {
            for (Object element : servers) {
                Contact server = (Contact) element;
                JSONObject item = new JSONObject().put("address", server.address).put("name", server.name)
                        .put("password", server.password).put("default", server.isDefault);
                // Nickname and port are written only when set, so collectInfo reads an unset one
                // back as null.
                if (server.nickname != null) {
                    item.put("nickname", server.nickname);
                }
                if (server.port != null) {
                    item.put("port", server.port.intValue());
                }
                array.put(item);
            }
        } catch (JSONException e) {
            // A JSONException becomes an unchecked IllegalStateException, and nothing is stored.
            throw new IllegalStateException(e.getMessage(), e);
        }
        // The whole array replaces the stored list under the same names that collectInfo reads,
        // and apply finishes the edit without waiting.
        RegexUtil.writeEncrypted(RegexUtil.openSecure(context).edit(), "items", "servers/items", array.toString()).apply();
    }
}
