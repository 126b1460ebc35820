/*
 * Holds the eighteen event texts as immutable fields. Most are one per kind of connect, join,
 * move, kick, ban, leave or disconnect event; "by", "because" and "another channel" are smaller
 * pieces. An instance is built once with every text and is only read afterwards.
 */
package unnamed;

/**
 * The texts of the events written into the chat histories, each a format with %1$s (and %2$s)
 * for names. The activity replaces the English defaults with its own locale's texts.
 */
public final class MessageSet {
    public final String connectedMessage;
    public final String joinedMessage;
    public final String youMovedTo;
    public final String youKickedFrom;
    public final String movedHereFrom;
    public final String kickedFrom;
    public final String movedTo;
    public final String kickedFromChannel;
    public final String leftTo;
    public final String youKickedFromServer;
    public final String youBanned;
    public final String lostConnection;
    public final String kickedFromServer;
    public final String banned;
    public final String disconnected;
    public final String by;
    public final String because;
    public final String anotherChannel;

    public MessageSet(String connectedMessage, String joinedMessage, String youMovedTo, String youKickedFrom,
            String movedHereFrom, String kickedFrom, String movedTo, String kickedFromChannel, String leftTo,
            String youKickedFromServer, String youBanned, String lostConnection, String kickedFromServer,
            String banned, String disconnected, String by, String because, String anotherChannel) {
        // All eighteen parameters are Strings taken by position, so swapping two arguments still
        // compiles and quietly files one event's text under another's name. Keep every call in the
        // same order as this list. No null check is made, so a null text is stored as given.
        this.connectedMessage = connectedMessage;
        this.joinedMessage = joinedMessage;
        this.youMovedTo = youMovedTo;
        this.youKickedFrom = youKickedFrom;
        this.movedHereFrom = movedHereFrom;
        this.kickedFrom = kickedFrom;
        this.movedTo = movedTo;
        this.kickedFromChannel = kickedFromChannel;
        this.leftTo = leftTo;
        this.youKickedFromServer = youKickedFromServer;
        this.youBanned = youBanned;
        this.lostConnection = lostConnection;
        this.kickedFromServer = kickedFromServer;
        this.banned = banned;
        this.disconnected = disconnected;
        this.by = by;
        this.because = because;
        this.anotherChannel = anotherChannel;
    }
}
