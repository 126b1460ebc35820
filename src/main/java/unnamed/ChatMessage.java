/*
 * Holds one immutable chat history entry. The mask lets a caller leave out optional fields and
 * have their defaults stored instead.
 */
package unnamed;

import java.util.List;

/**
 * One entry of a chat's history. A bit of mask set gives that field its default instead of the
 * value passed, counting from id (bit 0): clientId 0, sender, uid and text "", segments null,
 * outgoing false. Only an event line (a join, a leave, a notice) has segments: a message from
 * someone keeps its BBCode in text.
 */
public final class ChatMessage {
    public final long id;
    public final long time;
    public final int clientId;
    public final String sender;
    public final String uid;
    public final String text;
    public final List segments;
    public final boolean outgoing;

    public ChatMessage(long id, long time, int clientId, String sender, String uid, String text, List segments, boolean outgoing, int mask) {
        this.id = id;
        this.time = time;
        // Example: mask 4 | 32 stores clientId 0 and text "" whatever was passed. Bits 0 and 1 are
        // never read, so id and time are always kept.
        this.clientId = (mask & 4) != 0 ? 0 : clientId;
        this.sender = (mask & 8) != 0 ? "" : sender;
        this.uid = (mask & 16) != 0 ? "" : uid;
        this.text = (mask & 32) != 0 ? "" : text;
        this.segments = (mask & 64) != 0 ? null : segments;
        this.outgoing = (mask & 128) != 0 ? false : outgoing;
    }
}
