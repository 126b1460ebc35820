/*
 * Immutable record of one poke. The constructor copies each argument into its final field with no
 * checks, so any string field is null if it was passed null.
 */
package unnamed;

/**
 * A poke received from another client: its history id, the time it came, and who sent it with
 * what message.
 */
public final class Poke {
    public final long id;
    public final long time;
    public final int senderId;
    public final String sender;
    public final String senderUid;
    public final String message;

    public Poke(long id, long time, int senderId, String sender, String senderUid, String message) {
        this.id = id;
        this.time = time;
        this.senderId = senderId;
        this.sender = sender;
        this.senderUid = senderUid;
        this.message = message;
    }
}
