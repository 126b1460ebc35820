/*
 * An immutable holder for one timeline entry; the constructor sets all five final fields once and
 * they never change.
 */
package unnamed;

/**
 * A message of a chat room's timeline: its event id, its time in milliseconds since the epoch,
 * whether it mentions the user, its sender's user id and its text ("" when it has none).
 */
public final class RoomMessage {
    public final String eventId;
    /**
     * Milliseconds since the epoch, so comparing two messages' values orders them in time.
     */
    public final long timestamp;
    public final boolean highlight;
    public final String sender;
    public final String text;

    public RoomMessage(String eventId, long timestamp, boolean highlight, String sender, String text) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.highlight = highlight;
        this.sender = sender;
        this.text = text;
    }
}
