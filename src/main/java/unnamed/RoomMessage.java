package unnamed;

/**
 * A message of a chat room's timeline: its event id, its time in milliseconds since the epoch,
 * and whether it mentions the user.
 */
public final class RoomMessage {
    public final String eventId;
    public final long timestamp;
    public final boolean highlight;

    public RoomMessage(String eventId, long timestamp, boolean highlight) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.highlight = highlight;
    }
}
