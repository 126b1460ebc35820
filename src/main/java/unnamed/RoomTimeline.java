/*
 * An immutable snapshot of a room, plus getEncrypted, which searches the raw extras map for an
 * encryption event.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * What is known of one chat room: its id and name, whether a message in it mentions the user, its
 * messages (RoomMessage), extra room data and the count of unread messages.
 */
public final class RoomTimeline {
    public final String roomId;
    public final String name;
    public final boolean highlighted;
    public final List messages;
    public final Map extras;
    public final int unreadCount;

    public RoomTimeline(String roomId, String name, boolean highlighted, List messages, Map extras, int unreadCount) {
        this.roomId = roomId;
        this.name = name;
        this.highlighted = highlighted;
        this.messages = messages;
        this.extras = extras;
        this.unreadCount = unreadCount;
    }

    /** True when the room data carries an m.room.encryption event among its state or timeline events. */
    public boolean getEncrypted() {
        // The state section is searched before the timeline section, and the first match returns
        // true.
        for (String part : new String[]{"state", "timeline"}) {
            // Every level is checked by type, so a null extras, a missing section, or events that
            // is not a list counts as not encrypted instead of throwing. {"timeline": {"events":
            // [{"type": "m.room.encryption"}]}} returns true.
            Object section = extras != null ? extras.get(part) : null;
            Object events = section instanceof Map ? ((Map) section).get("events") : null;
            if (events instanceof List) {
                for (Object event : (List) events) {
                    if (event instanceof Map && "m.room.encryption".equals(((Map) event).get("type"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
