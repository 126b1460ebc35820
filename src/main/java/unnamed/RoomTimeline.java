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
}
