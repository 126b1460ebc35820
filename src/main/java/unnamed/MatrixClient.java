/*
 * Talks to a Matrix homeserver's client API and keeps each room's state across syncs. login posts
 * password credentials and builds a session from the access token. sync sends the session's token,
 * reads the m.direct map and passes each joined room to mergeRoom, which updates the shared
 * timelines and endTokens maps. All HTTP goes through requestJson, which serialises the body,
 * checks the status and accepts only a JSON object as the reply, and every failure leaves through
 * rethrow unchanged and undeclared.
 */
package unnamed;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Client of a chat account's Matrix homeserver (https://SERVER/_matrix/client/v3): logs a device
 * in, syncs the joined rooms, and keeps each room's timeline with the token its older messages are
 * paged from.
 */
public final class MatrixClient {
    public final String server;
    public final AppUtil http;
    /** Room id to its RoomTimeline, in the order the rooms were first seen. */
    public final Map timelines = new LinkedHashMap();
    /** Room id to the token its older messages are paged back from; a room without one has no more. */
    public final Map endTokens = new LinkedHashMap();
    /** The requests in flight, counted per session generation. */
    public final SharedCounter state = new SharedCounter();

    public MatrixClient(String server, AppUtil http) {
        this.server = server;
        this.http = http;
    }

    /**
     * Logs the device in with the chat account's user id and password; the session returned holds
     * the user id and the access token (AuthRepository kind 18).
     */
    public AuthRepository login(AccountIdentity identity, String deviceId) {
        // The identifier names the user by id (type m.id.user) and is nested in the
        // m.login.password body next to the password and the device id.
        Map user = MapUtils.mapOf(new Pair("type", "m.id.user"), new Pair("user", identity.userId));
        Map body = MapUtils.mapOf(new Pair("type", "m.login.password"), new Pair("identifier", user),
                new Pair("password", identity.chatPassword), new Pair("device_id", deviceId));
        // Called with no token and mask 0, so the body is sent and no Authorization header is
        // added.
        Object token = requestJson(this, "POST", "/login", body, null, 0).get("access_token");
        // A missing, non-string or empty access_token fails with MATRIX_INVALID_REPLY; rethrow
        // throws on its own, so the outer throw is there only for the compiler.
        if (!(token instanceof String) || ((String) token).isEmpty()) {
            throw rethrow(new ServerException("MATRIX_INVALID_REPLY"));
        }
        return new AuthRepository(identity.userId, (String) token, deviceId);
    }

    /**
     * One sync from since ("" for the first): merges each joined room's new messages into its
     * timeline and returns the next-batch token, the direct rooms (user id to room ids) and every
     * room's timeline.
     */
    public SyncResult sync(AuthRepository session, String since) {
        // The try is needed because URLEncoder.encode declares a checked exception; the catch
        // sends that exception, and every other one, through rethrow unchanged.
        try {
            // An empty since marks a first sync and adds no since parameter; any other token is
            // URL-encoded, so "a+b" is sent as "a%2Bb".
            String query = since.isEmpty() ? "" : "&since=" + URLEncoder.encode(since, "UTF-8");
            // session.secondary is sent as the bearer token.
            Map response = requestJson(this, "GET", "/sync?timeout=0" + query, null, (String) session.secondary, 0);
            Object next = response.get("next_batch");
            if (!(next instanceof String)) {
                throw new ServerException("MATRIX_INVALID_REPLY");
            }
            // Defaults to an empty map; when several m.direct events arrive, the last one wins.
            Map direct = Collections.emptyMap();
            for (Object event : listAt(mapAt(response, "account_data"), "events")) {
                if (event instanceof Map && "m.direct".equals(((Map) event).get("type"))) {
                    direct = mapAt((Map) event, "content");
                }
            }
            // When rooms or join is missing, the result is an empty map, and sync then returns
            // only the timelines already known.
            Map joined = mapAt(mapAt(response, "rooms"), "join");
            for (Object item : joined.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                // A room whose value is not an object is merged as an empty room: it keeps its old
                // messages and name but still gets a fresh RoomTimeline.
                mergeRoom((String) entry.getKey(), entry.getValue() instanceof Map ? (Map) entry.getValue() : Collections.emptyMap());
            }
            // Lists every room merged so far, not only the rooms in this sync, in first-seen
            // order; the list is a new one, so later merges do not change it.
            return new SyncResult((String) next, direct, new ArrayList(timelines.values()));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Adds a synced room's timeline events to what is known of it: its name from an m.room.name
     * state event, at most the 200 newest messages, each event id once, and the unread count the
     * server reports. The first sync of a room keeps its prev_batch as the paging token.
     */
    private void mergeRoom(String roomId, Map room) {
        // A room seen before starts from its stored name; a new room starts with "".
        RoomTimeline old = (RoomTimeline) timelines.get(roomId);
        String name = old != null ? old.name : "";
        // The copy into a new list is needed because listAt can return an immutable empty list.
        // State events come first and timeline events after them, so a later m.room.name overrides
        // an earlier one.
        List events = new ArrayList(listAt(mapAt(room, "state"), "events"));
        Map timeline = mapAt(room, "timeline");
        events.addAll(listAt(timeline, "events"));
        // highlighted can only turn on: it starts from the old value and is ORed with each new
        // message's highlight.
        boolean highlighted = old != null && old.highlighted;
        ArrayList messages = new ArrayList();
        for (Object event : events) {
            if (event instanceof Map && "m.room.name".equals(((Map) event).get("type"))) {
                Object roomName = mapAt((Map) event, "content").get("name");
                if (roomName instanceof String) {
                    name = (String) roomName;
                }
            }
            RoomMessage message = toRoomMessage(event);
            if (message != null) {
                messages.add(message);
                highlighted |= message.highlight;
            }
        }
        // Old messages are appended after the new ones, so the dedup below keeps the newly
        // delivered copy of an event that arrives twice.
        if (old != null) {
            messages.addAll(old.messages);
        } else if (timeline.get("prev_batch") instanceof String) {
            endTokens.put(roomId, timeline.get("prev_batch"));
        }
        HashSet seen = new HashSet();
        ArrayList unique = new ArrayList();
        for (Object message : messages) {
            // HashSet.add returns false for an id already seen, which drops the later duplicates.
            if (seen.add(((RoomMessage) message).eventId)) {
                unique.add(message);
            }
        }
        // The list is sorted with OrderComparator kind 10, and the cut below keeps the last 200
        // entries of that order.
        unique.sort(new OrderComparator((byte) 10));
        // For example, 250 unique messages keep indices 50 to 249; the subList view is copied into
        // its own ArrayList.
        List kept = unique.size() > 200 ? new ArrayList(unique.subList(unique.size() - 200, unique.size())) : unique;
        Object unread = mapAt(room, "unread_notifications").get("notification_count");
        // A sync without notification_count keeps the previous count, and a new room without one
        // starts at 0.
        int unreadCount = unread instanceof Number ? ((Number) unread).intValue() : old != null ? old.unreadCount : 0;
        // The raw room object is stored along with the timeline.
        timelines.put(roomId, new RoomTimeline(roomId, name, highlighted, kept, room, unreadCount));
    }

    /**
     * A room event as a timeline message, or null when it is no (possibly encrypted) message or
     * lacks its id or time; its text is the content's body. It counts as mentioning the user when
     * its m.mentions name the room or any user.
     */
    public static RoomMessage toRoomMessage(Object event) {
        if (!(event instanceof Map)) {
            return null;
        }
        Map map = (Map) event;
        Object type = map.get("type");
        Object id = map.get("event_id");
        Object time = map.get("origin_server_ts");
        // For example, an m.room.member event, or an m.room.message without origin_server_ts,
        // gives null.
        if (!("m.room.message".equals(type) || "m.room.encrypted".equals(type)) || !(id instanceof String) || !(time instanceof Number)) {
            return null;
        }
        Map mentions = mapAt(mapAt(map, "content"), "m.mentions");
        // mentions is empty when content or m.mentions is absent, so such a message is never
        // highlighted.
        boolean highlight = Boolean.TRUE.equals(mentions.get("room")) || !listAt(mentions, "user_ids").isEmpty();
        Object sender = map.get("sender");
        Object body = mapAt(map, "content").get("body");
        // A missing or non-string sender or body becomes "", so an encrypted event without a body
        // still yields a message, with empty text.
        return new RoomMessage((String) id, ((Number) time).longValue(), highlight, sender instanceof String ? (String) sender : "", body instanceof String ? (String) body : "");
    }

    /**
     * Sends one request to the client API and returns its JSON object. Bit 4 of mask leaves the
     * body out; a null token sends no authorization. A failed request throws ServerException with
     * the server's errcode, or "HTTP_" and the status when there is none.
     */
    public static Map requestJson(MatrixClient client, String method, String path, Map body, String token, int mask) {
        try {
            if ((mask & 4) != 0) {
                body = null;
            }
            Map headers = new LinkedHashMap();
            // Content-Type is always sent, even on requests that carry no body.
            headers.put("Content-Type", "application/json");
            if (token != null) {
                headers.put("Authorization", "Bearer " + token);
            }
            byte[] payload = null;
            if (body != null) {
                StringBuilder json = new StringBuilder();
                JsonWriter.write(json, body);
                // The body is written as JSON text and sent as UTF-8 bytes.
                payload = json.toString().getBytes(Charsets.UTF_8);
            }
            JsonParser response = AppUtil.sendHttpRequest(method, "https://" + client.server + "/_matrix/client/v3" + path, headers, payload);
            // The reply comes back in a JsonParser: position carries the HTTP status and body the
            // raw bytes.
            int status = response.position;
            Map result = null;
            byte[] data = (byte[]) response.body;
            if (data != null && data.length > 0) {
                try {
                    String text = new String(data, Charsets.UTF_8);
                    JsonParser parser = new JsonParser(text);
                    Serializable value = parser.parseValue();
                    parser.skipWhitespace();
                    // Only a JSON object that fills the whole text is accepted: "[1]", or {"a":1}
                    // followed by extra text, leaves result null.
                    if (parser.position == text.length() && value instanceof Map) {
                        result = (Map) value;
                    }
                } catch (Exception e) {
                    // A parse error also leaves result null, so an unreadable error body still
                    // falls back to the status code.
                    result = null;
                }
            }
            if (status < 200 || status >= 300) {
                Object code = result != null ? result.get("errcode") : null;
                // For example, a 404 with {"errcode":"M_NOT_FOUND"} throws M_NOT_FOUND, and a 502
                // with a non-JSON page throws "HTTP_502".
                throw new ServerException(code instanceof String ? (String) code : "HTTP_" + status);
            }
            if (result == null) {
                // A 2xx reply whose body is empty or is not an object is rejected as well.
                throw new ServerException("MATRIX_INVALID_REPLY");
            }
            return result;
        } catch (Throwable thrown) {
            // The ServerExceptions thrown above also pass through here and leave unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Never returns null: a missing key, or a value of another type, gives an immutable empty map,
     * so lookups can be chained without null checks.
     */
    private static Map mapAt(Map map, String key) {
        Object value = map.get(key);
        return value instanceof Map ? (Map) value : Collections.emptyMap();
    }

    /**
     * Follows the same contract as mapAt, for lists; a caller that adds to the result must copy it
     * first.
     */
    private static List listAt(Map map, String key) {
        Object value = map.get(key);
        return value instanceof List ? (List) value : Collections.emptyList();
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown without
     * being declared. The method never returns; its RuntimeException return type only lets callers
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
