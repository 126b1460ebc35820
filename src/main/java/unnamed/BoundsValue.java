/*
 * Turns a client's channel move or server leave into a list of text segments for the channel
 * history. copyWithFlags marks a move as ours or as arriving. messagesOf picks a template from
 * those flags and the reason id, and messageList does the same for leaving the server. Both fill
 * the template through formatMessage, then add who caused it and why through appendCause.
 * Templates are read from NotificationHandler.messages on every call.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A client's move or leave as the channel's history shows it: who, whether it is us (self) or a
 * move into our channel (here), the server's reason id (0 switched, 1 moved, 3 lost connection,
 * 4 kicked from the channel, 5 kicked from the server, 6 banned, 8 left), the channels left and
 * entered, who did it, and the reason given. The statics turn one into the entry's text segments,
 * with the names in bold, from NotificationHandler.messages.
 */
public final class BoundsValue {
    public final String name;
    public final boolean self;
    public final boolean here;
    public final int reasonId;
    public final String from;
    public final String to;
    public final String invoker;
    public final String reasonMsg;

    public BoundsValue(String name, boolean self, boolean here, int reasonId, String from, String to, String invoker, String reasonMsg) {
        this.name = name;
        this.self = self;
        this.here = here;
        this.reasonId = reasonId;
        this.from = from;
        this.to = to;
        this.invoker = invoker;
        this.reasonMsg = reasonMsg;
    }

    /**
     * A copy with the flags whose mask bit is clear turned on: bit 1 self, bit 2 here. So 253
     * marks our own move and 251 a move into our channel; every other field is kept.
     */
    public static BoundsValue copyWithFlags(BoundsValue base, int mask) {
        // A clear bit forces the flag on and a set bit keeps base's value, so mask 255 copies base
        // unchanged and 249, with both bits clear, marks a move that is both ours and into our
        // channel.
        boolean self = (mask & 2) == 0 || base.self;
        boolean here = (mask & 4) == 0 || base.here;
        return new BoundsValue(base.name, self, here, base.reasonId, base.from, base.to, base.invoker, base.reasonMsg);
    }

    /** The text of a move between channels. */
    public static ArrayList messagesOf(BoundsValue move) {
        MessageSet texts = NotificationHandler.messages;
        ArrayList lines;
        // self wins over here, so our own move always reads as about us; a kick names the channel
        // left, and any other reason names the channel entered.
        if (move.self) {
            lines = move.reasonId == 4 ? formatMessage(texts.youKickedFrom, move.from) : formatMessage(texts.youMovedTo, move.to);
        } else if (move.here) {
            // Someone arriving in our channel: reason 0 reads as joining, 4 as a kick, and any
            // other id as being moved here, each naming the channel they came from.
            if (move.reasonId == 4) {
                lines = formatMessage(texts.kickedFrom, move.name, move.from);
            } else if (move.reasonId == 0) {
                lines = formatMessage(texts.joinedMessage, move.name, move.from);
            } else {
                lines = formatMessage(texts.movedHereFrom, move.name, move.from);
            }
        } else if (move.reasonId == 4) {
            lines = formatMessage(texts.kickedFromChannel, move.name);
        } else if (move.reasonId == 0) {
            lines = formatMessage(texts.leftTo, move.name, move.to);
        } else {
            lines = formatMessage(texts.movedTo, move.name, move.to);
        }
        appendCause(lines, texts, move.reasonId, move.invoker, move.reasonMsg);
        return lines;
    }

    /**
     * The text of a client leaving the server; for our own leave only a kick or a ban is told,
     * otherwise null, which records nothing.
     */
    public static ArrayList messageList(String name, boolean self, int reasonId, String invoker, String reasonMsg) {
        MessageSet texts = NotificationHandler.messages;
        ArrayList lines;
        if (self) {
            if (reasonId == 5) {
                lines = formatMessage(texts.youKickedFromServer);
            } else if (reasonId == 6) {
                lines = formatMessage(texts.youBanned);
            } else {
                // Returning before appendCause means our own plain leave produces no segments at
                // all.
                return null;
            }
        } else if (reasonId == 3) {
            lines = formatMessage(texts.lostConnection, name);
        } else if (reasonId == 5) {
            lines = formatMessage(texts.kickedFromServer, name);
        } else if (reasonId == 6) {
            lines = formatMessage(texts.banned, name);
        } else {
            // For others, any id but 3, 5 or 6, including 8, reads as a plain disconnect.
            lines = formatMessage(texts.disconnected, name);
        }
        appendCause(lines, texts, reasonId, invoker, reasonMsg);
        return lines;
    }

    /**
     * template cut into segments at its "%N$s" places, each filled with the N-th argument in bold;
     * a missing argument leaves its place empty.
     */
    public static ArrayList formatMessage(String template, String... args) {
        ArrayList segments = new ArrayList();
        int start = 0;
        // With args "A" and "B", "%1$s left to %2$s" gives bold A, then plain " left to ", then
        // bold B; a '%' that IntParser.parseIntOrNull cannot read as an index stays in the plain
        // text.
        int at = template.indexOf('%');
        while (at >= 0) {
            int dollar = template.indexOf("$s", at);
            // dollar > at + 1 requires at least one character between, and a missing "$s" gives
            // -1; both cases skip this '%'.
            Integer index = dollar > at + 1 ? IntParser.parseIntOrNull(template.substring(at + 1, dollar)) : null;
            if (index == null) {
                at = template.indexOf('%', at + 1);
                continue;
            }
            // Text since the previous placeholder becomes a plain segment; adjacent placeholders
            // add no empty one.
            if (at > start) {
                segments.add(new Segment(template.substring(start, at), false));
            }
            // Indexes count from 1, so an index of 0, one past args or a null argument gives an
            // empty bold segment instead of throwing.
            int argument = index.intValue() - 1;
            String value = argument >= 0 && argument < args.length && args[argument] != null ? args[argument] : "";
            segments.add(new Segment(value, true));
            start = dollar + 2;
            at = template.indexOf('%', start);
        }
        // Trailing plain text; an empty template yields an empty list.
        if (start < template.length()) {
            segments.add(new Segment(template.substring(start), false));
        }
        return segments;
    }

    /** " by invoker" for a move, kick or ban someone did, then " (reason)" when one was given. */
    private static void appendCause(ArrayList lines, MessageSet texts, int reasonId, String invoker, String reasonMsg) {
        // Only reasons caused by another client name the invoker, while a reason message is added
        // for any id.
        boolean someoneDidIt = reasonId == 1 || reasonId == 4 || reasonId == 5 || reasonId == 6;
        if (someoneDidIt && invoker != null && invoker.length() > 0) {
            lines.addAll(formatMessage(texts.by, invoker));
        }
        if (reasonMsg != null && reasonMsg.length() > 0) {
            lines.addAll(formatMessage(texts.because, reasonMsg));
        }
    }
}
