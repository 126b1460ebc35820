/*
 * invoke picks a behaviour by kind. Kinds 1 and 2 take a MatchResult and return replacement text;
 * kind 9 takes a CallState and returns a copy of it.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One-value callbacks chosen by kind. As replacements for CommandPatterns.replace over a match of
 * "a=fmtp:(payload) (parameters)": kind 1 keeps only the H.264 parameters a decoder is given
 * (packetization mode, level asymmetry and profile-level-id) on payloads in the captured set; kind
 * 2 puts back the profile-level-id the captured map holds for the payload. As a state update, kind 9
 * shows the captured text as the stream's message.
 */
public final class ReplaceLambda implements ActionCallback2 {
    public final Object captured;
    public final byte kind;

    public ReplaceLambda(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 1: {
                MatchResult match = (MatchResult) arg;
                List groups = match.getGroups();
                // Payloads outside the captured set keep their whole matched text.
                if (!((Set) this.captured).contains(groups.get(2))) {
                    return match.getValue();
                }
                StringBuilder kept = new StringBuilder();
                // Each ';'-separated parameter is trimmed and kept when its key, the text before
                // '=', is one of the three. Kept ones are joined with ';' in their original order.
                // Example: group 1 'a=fmtp:96 ' with group 3 'foo=1; packetization-mode=1' gives
                // 'a=fmtp:96 packetization-mode=1'. If nothing is kept, only group 1 remains.
                for (String parameter : ((String) groups.get(3)).split(";")) {
                    String key = Strings.substringBefore(parameter.trim(), '=');
                    if (key.equals("packetization-mode") || key.equals("level-asymmetry-allowed") || key.equals("profile-level-id")) {
                        kept.append(kept.length() == 0 ? "" : ";").append(parameter.trim());
                    }
                }
                return groups.get(1) + kept.toString();
            }
            case 2: {
                MatchResult match = (MatchResult) arg;
                List groups = match.getGroups();
                Object original = ((Map) this.captured).get(groups.get(2));
                // Group 3 is not read: all text after group 1 is replaced by the map's value for
                // the payload, and a payload with no entry keeps the match unchanged.
                return original != null ? groups.get(1) + original.toString() : match.getValue();
            }
            case 9:
                // every field but message (bit 0x40000) is kept
                return CallState.copy((CallState) arg, 0, null, null, null, false, null, false, false, false, false, false, false, false, 0, 0, 0.0f, 0,
                        null, (String) this.captured, false, 0xFFFFF & ~0x40000);
            default:
                // Any kind other than 1, 2 or 9 throws on every call.
                throw new IllegalStateException("ReplaceLambda kind " + this.kind);
        }
    }
}
