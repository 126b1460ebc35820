/*
 * Holds one parsed signaling message and reads its SDP fields out of a loosely typed args map,
 * accepting more than one key name for each.
 */
package unnamed;

import java.util.Map;

/**
 * One streamsignaling message: the stream it is about, the client it came from, its command and
 * the command's arguments.
 */
public final class SignalEvent {
    public final String streamId;
    public final int viewerId;
    public final String command;
    public final Map args;

    public SignalEvent(String streamId, int viewerId, String command, Map args) {
        this.streamId = streamId;
        this.viewerId = viewerId;
        this.command = command;
        this.args = args;
    }

    /** The SDP text under sdp, offer or answer, in that order; null when none is a string. */
    public final String getSdp() {
        // The first key that holds a string wins, so args with both offer and answer give the
        // offer. A non-string value under sdp is skipped, not returned.
        for (String key : new String[]{"sdp", "offer", "answer"}) {
            Object value = args.get(key);
            if (value instanceof String) {
                return (String) value;
            }
        }
        return null;
    }

    /** The m-line index under mLine or sdp_mline_index, as a number or numeric text; else null. */
    public final Integer getSdpMLineIndex() {
        Object value = args.get("mLine");
        // mLine is used whenever it maps to a non-null value, even one that cannot be used: mLine
        // "x" with sdp_mline_index 2 gives what IntParser makes of "x", not 2.
        if (value == null) {
            value = args.get("sdp_mline_index");
        }
        if (value instanceof Number) {
            // intValue truncates, so 1.9 gives 1.
            return ((Number) value).intValue();
        }
        // A value of any other type, such as a Boolean, gives null.
        return value instanceof String ? IntParser.parseIntOrNull((String) value) : null;
    }
}
