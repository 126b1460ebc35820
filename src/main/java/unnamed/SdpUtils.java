/*
 * Builds text commands for a stream-sharing protocol and edits WebRTC SDP text. Each command
 * builder hands a command name and an ordered array of key/value Pairs to CommandCodec.encode; ICE
 * candidates go through buildStreamSignalingRequest, which first serializes a cmd/args map to
 * JSON. The SDP helpers are stateless string transforms made of line-anchored regex passes. Some
 * return a ParsedSdp that pairs the rewritten text with a map the replacement callback fills. The
 * H264 helpers first collect the payload types of H264 rtpmap lines and then rewrite only fmtp
 * lines. The only shared state is the two static constants.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class SdpUtils {
    /**
     * Two STUN server URIs, both on port 3478, kept in declaration order.
     */
    public static final List STUN_SERVERS = Button.listOf(new String[]{
            "stun:turn.voicechat.example:3478",
            "stun:turn2.voicechat.example:3478"
    });

    /**
     * Group 1 captures the third field of an o= line, the session version. MULTILINE lets ^ match
     * at any line start; replaceSessionVersion reads this pattern.
     */
    public static final CommandPatterns SESSION_LINE_PATTERN = new CommandPatterns(
            "^o=\\S+ \\S+ (\\d+) ", PatternFlags.MULTILINE);

    /**
     * Encodes a positive answer to a join request: decision is always 1 and msg is always empty,
     * while the caller supplies the SDP offer and the return_code echo value.
     */
    public static String buildRespondJoinStreamRequest(String id, int clid, String offer, String returnCode) {
        Map defaults = CommandCodec.defaults;
        return CommandCodec.encode("respondjoinstreamrequest", new Pair[]{
                new Pair("id", id),
                new Pair("clid", clid),
                new Pair("msg", ""),
                new Pair("offer", offer),
                new Pair("decision", 1),
                new Pair("return_code", returnCode)
        });
    }

    /**
     * sdpMLineIndex is unboxed with intValue, so a null index throws NullPointerException; a null
     * sdpMid falls back to "0". The resulting sdp/mid/mLine map becomes the args of an
     * "iceCandidate" streamsignaling command.
     */
    public static String buildIceCandidateRequest(String id, int clid, String candidate, String sdpMid, Integer sdpMLineIndex, String returnCode) {
        // rewrites the transport token (UDP/TCP) of the candidate line
        String normalizedCandidate = new CommandPatterns("^(candidate:\\S+ \\d+ )(UDP|TCP)( )")
                .replace(candidate, new ValueMapper((byte) 14));

        Map fields = MapUtils.mapOf(new Pair[]{
                new Pair("sdp", normalizedCandidate),
                new Pair("mid", sdpMid == null ? "0" : sdpMid),
                new Pair("mLine", sdpMLineIndex.intValue())
        });
        return buildStreamSignalingRequest(id, clid, "iceCandidate", fields, returnCode);
    }

    public static boolean areAllMediaInactive(String str) {
        // The lookahead splits before each "m=" without consuming it, so every media section keeps
        // its own m= line and the text before the first one forms the session header section.
        Pattern re = Pattern.compile("\\r?\\n(?=m=)");
        Strings.checkBounds(0);
        Matcher m = re.matcher(str);
        List sections;
        // Hand-rolled split: with no match the whole text is one section, otherwise each piece
        // between matches is collected and the tail after the last match is added.
        if (!m.find()) {
            sections = Button.singletonList(str.toString());
        } else {
            ArrayList acc = new ArrayList(10);
            int last_end = 0;
            do {
                acc.add(str.subSequence(last_end, m.start()).toString());
                last_end = m.end();
            } while (m.find());
            acc.add(str.subSequence(last_end, str.length()).toString());
            sections = acc;
        }

        // the first section is the session header; every media section must contain "a=inactive"
        List mediaSections = Lists.drop(1, sections);
        // An SDP with no media sections returns false, so "all inactive" is never true vacuously.
        // Example: header plus m=audio containing a=inactive plus m=video containing a=sendrecv
        // gives three sections; audio passes, video fails, so the result is false.
        if (!mediaSections.isEmpty()) {
            Iterator sectionIterator = mediaSections.iterator();
            sections:
            while (sectionIterator.hasNext()) {
                List lines = Strings.splitWords((String) sectionIterator.next());
                // A media section that yields no lines counts as not inactive.
                if (lines.isEmpty()) {
                    return false;
                }
                Iterator lineIterator = lines.iterator();
                while (lineIterator.hasNext()) {
                    // Lines are trimmed before the comparison, so trailing whitespace or a stray
                    // carriage return still matches. A match moves straight on to the next
                    // section; falling out of the line loop returns false.
                    if (Checks.areEqual(Strings.trim((String) lineIterator.next()).toString(), "a=inactive")) {
                        continue sections;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    public static String buildJoinStreamRequest(int clid, String id, String returnCode) {
        Map defaults = CommandCodec.defaults;
        Pair[] paramArray = new Pair[]{new Pair("id", id), new Pair("clid", clid), new Pair("msg", ""), new Pair("is_remove", 0), new Pair("return_code", returnCode)};
        return CommandCodec.encode("joinstreamrequest", paramArray);
    }

    /**
     * Codecs are tried in the fixed order AV1, VP9, VP8, and the first that appears both in list
     * and in an rtpmap line of str wins. An empty list skips every codec, so the result is false.
     */
    public static boolean containsSupportedCodec(String str, List list) {
        List codecs = Button.listOf(new String[]{"AV1", "VP9", "VP8"});
        for (String str2 : (List<String>) codecs) {
            if (list.isEmpty()) {
                continue;
            }
            int size = list.size();
            int i = 0;
            while (i < size) {
                Object item = list.get(i);
                i++;
                // When the codec is found in list, the SDP is searched once and the inner loop
                // breaks either way. Example: list ["vp8"] with "a=rtpmap:96 VP8/90000" skips AV1
                // and VP9, then matches VP8 and returns true.
                if (IntParser.equalsIgnoreCase((String) item, str2)) {
                    // The trailing '/' keeps a codec name from matching a longer name that begins
                    // with it.
                    String str3 = "^a=rtpmap:\\d+ " + str2 + '/';
                    int flags = 0;
                    for (PatternFlags flag : (Set<PatternFlags>) Sets.setOf(new PatternFlags[]{PatternFlags.MULTILINE, PatternFlags.IGNORE_CASE})) {
                        flags |= flag.value;
                    }
                    Pattern re = Pattern.compile(str3, NumberUtils.ensureUnicodeCase(flags));
                    if (re.matcher(str).find()) {
                        return true;
                    }
                    break;
                }
            }
        }
        return false;
    }

    public static ParsedSdp rewriteH264ProfileLevel(String str, String str2, boolean z) {
        // A null target value or a true z leaves the SDP untouched and reports an empty map.
        if (str2 == null || z) {
            return new ParsedSdp(str, EmptyMap.INSTANCE);
        }
        Map linkedHashMap = new LinkedHashMap<>();
        // Matches only fmtp lines whose profile-level-id starts with 640c. Group 1 is the text up
        // to the id, group 2 the payload type and group 3 the two level digits; the callback fills
        // linkedHashMap during replacement.
        CommandPatterns commandPatterns = new CommandPatterns(
                "^(a=fmtp:(\\d+) .*profile-level-id=)640c([0-9a-f]{2})",
                Sets.setOf(new PatternFlags[]{PatternFlags.MULTILINE, PatternFlags.IGNORE_CASE}));

        String replAll = commandPatterns.replace(str, new DispatchLambda(linkedHashMap, str2, (byte) 17));
        return new ParsedSdp(replAll, linkedHashMap);
    }

    public static ParsedSdp limitH264ProfileLevel(String sdp) {
        // payload types of all H264 rtpmap lines
        PairIterable matches = CommandPatterns.findAll(new CommandPatterns("^a=rtpmap:(\\d+) H264/",
                Sets.setOf(new PatternFlags[]{PatternFlags.MULTILINE, PatternFlags.IGNORE_CASE})),
                sdp);
        Iterator iterator = new PairIterator(matches);
        Set h264Payloads;
        if (!iterator.hasNext()) {
            h264Payloads = EmptySet.INSTANCE;
        } else {
            // Group 1 of each rtpmap match is the payload type. No match gives the empty set, one
            // match gives a singleton set, and more go into a LinkedHashSet that keeps first-seen
            // order and collapses duplicates.
            String first = (String) ((GroupList) ((MatchResult) iterator.next()).getGroups()).get(1);
            if (!iterator.hasNext()) {
                h264Payloads = Sets.setOf(first);
            } else {
                Set payloads = new LinkedHashSet<>();
                payloads.add(first);
                while (iterator.hasNext()) {
                    payloads.add((String) ((GroupList) ((MatchResult) iterator.next()).getGroups()).get(1));
                }
                h264Payloads = payloads;
            }
        }

        Map effectiveMap = new LinkedHashMap();
        // Splits profile-level-id into four profile digits (group 3) and two level digits (group
        // 4). The callback receives the H264 payload set and records results in effectiveMap.
        CommandPatterns commandPatterns = new CommandPatterns(
                "^(a=fmtp:(\\d+) .*profile-level-id=)([0-9a-f]{4})([0-9a-f]{2})",
                Sets.setOf(new PatternFlags[]{PatternFlags.MULTILINE, PatternFlags.IGNORE_CASE}));
        String replacedSdp = commandPatterns.replace(sdp, new DispatchLambda(h264Payloads, effectiveMap, (byte) 18));
        return new ParsedSdp(replacedSdp, effectiveMap);
    }

    public static String applyProfileLevelMap(String sdp, Map map) {
        // Matches the full six-digit profile-level-id so that the callback can swap it using the
        // caller's map.
        CommandPatterns commandPatterns = new CommandPatterns("^(a=fmtp:(\\d+) .*profile-level-id=)([0-9a-f]{6})",
                Sets.setOf(new PatternFlags[]{PatternFlags.MULTILINE, PatternFlags.IGNORE_CASE}));
        return commandPatterns.replace(sdp, new ReplaceLambda(map, (byte) 2));
    }

    public static String buildSetupStreamRequest(String name, ShareMode shareMode, int resolution, boolean audioEnabled, String id) {

        Map defaults = CommandCodec.defaults;
        // Runs of CR/LF become one space before trimming. Example: "My\r\nDesk " becomes "My
        // Desk", which is then cut to at most 64 characters; an empty result falls back to
        // "Screen".
        Pattern p = Pattern.compile("[\r\n]+");
        CharSequence cleanName = Strings.trim(p.matcher(name).replaceAll(" "));
        String truncatedName = Strings.take(64, cleanName.toString());
        String displayName = truncatedName.length() == 0 ? "Screen" : truncatedName;

        Pair[] paramArray = new Pair[8];
        paramArray[0] = new Pair("name", displayName);

        int shareTypeCode = (int) shareMode.value;
        paramArray[1] = new Pair("type", shareTypeCode);

        // The value is clamped into 500..10000 and sent as "bitrate": 20000 is sent as 10000 and
        // 100 as 500.
        int clampedResolution = NumberUtils.coerceIn(resolution, 500, 10000);
        paramArray[2] = new Pair("bitrate", clampedResolution);

        paramArray[3] = new Pair("accessibility", 1);

        paramArray[4] = new Pair("mode", 1);

        paramArray[5] = new Pair("viewer_limit", 0);

        int audioFlag = audioEnabled ? 1 : 0;
        paramArray[6] = new Pair("audio", audioFlag);

        // The id parameter is sent as the return_code echo value, not as a stream id.
        paramArray[7] = new Pair("return_code", id);

        return CommandCodec.encode("setupstream", paramArray);
    }

    public static String buildStreamSignalingRequest(String id, int clid, String command, Map args, String returnCode) {
        Map defaults = CommandCodec.defaults;
        // Keeps the pair order cmd, args; the map is written as JSON text into the "json" field of
        // the streamsignaling command.
        Map payload = MapUtils.mapOf(new Pair[]{new Pair("cmd", command), new Pair("args", args)});
        StringBuilder sb = new StringBuilder();
        JsonWriter.writeMap(sb, payload);
        String str = sb.toString();
        return CommandCodec.encode("streamsignaling", new Pair[]{
                new Pair("id", id),
                new Pair("clid", clid),
                new Pair("json", str),
                new Pair("return_code", returnCode)
        });
    }

    public static String replaceSessionVersion(String localSdp, String remoteSdp) {
        // copies the session version of the remote o= line into the local one
        CommandPatterns patterns = SESSION_LINE_PATTERN;
        Matcher matcher = ((Pattern) patterns.pattern).matcher(remoteSdp);
        MatchResult match = RegexSupport.findNext(matcher, 0, remoteSdp);
        // If the remote SDP has no o= line, the local SDP is returned unchanged.
        if (match != null) {
            String version = (String) ((GroupList) match.getGroups()).get(1);
            if (version != null) {
                // Flag 8 is Pattern.MULTILINE, so ^ anchors at each line and only the first o=
                // line is rewritten. Example: remote "o=- 123 7 " and local "o=- 456 2 " yield
                // "o=- 456 7 ". The version is all digits, so the replacement contains no
                // characters special to replaceFirst other than the $1 back-reference.
                Pattern pattern = Pattern.compile("^(o=\\S+ \\S+ )\\d+ ", NumberUtils.ensureUnicodeCase(8));
                StringBuilder sb = new StringBuilder();
                sb.append("$1");
                sb.append(version);
                sb.append(" ");
                return pattern.matcher(localSdp).replaceFirst(sb.toString());
            }
        }
        return localSdp;
    }

    public static String filterH264Fmtp(String str) {
        // payload types of all H264 rtpmap lines
        PairIterable matches = CommandPatterns.findAll(new CommandPatterns("^a=rtpmap:(\\d+) H264/",
                Sets.setOf(new PatternFlags[]{PatternFlags.MULTILINE, PatternFlags.IGNORE_CASE})),
                str);
        Iterator iterator = new PairIterator(matches);
        Set h264Payloads;
        if (!iterator.hasNext()) {
            h264Payloads = EmptySet.INSTANCE;
        } else {
            String first = (String) ((GroupList) ((MatchResult) iterator.next()).getGroups()).get(1);
            if (!iterator.hasNext()) {
                h264Payloads = Sets.setOf(first);
            } else {
                Set linkedHashSet2 = new LinkedHashSet<>();
                linkedHashSet2.add(first);
                while (iterator.hasNext()) {
                    linkedHashSet2.add((String) ((GroupList) ((MatchResult) iterator.next()).getGroups()).get(1));
                }
                h264Payloads = linkedHashSet2;
            }
        }

        // Each fmtp line is split into a prefix (group 1), its payload type (group 2) and its
        // parameters (group 3); the callback gets the H264 payload set to decide per line.
        CommandPatterns commandPatterns2 = new CommandPatterns("^(a=fmtp:(\\d+) )(.*)$",
                Sets.setOf(new PatternFlags[]{PatternFlags.MULTILINE, PatternFlags.IGNORE_CASE}));
        return commandPatterns2.replace(str, new ReplaceLambda(h264Payloads, (byte) 1));
    }

    public static String filterSdpByFormats(String str) {
        // The output uses CRLF if the input contains it anywhere, otherwise LF, so mixed line
        // endings come back uniform.
        String str2 = Strings.contains(str, "\r\n", false) ? "\r\n" : "\n";

        Pattern re = java.util.regex.Pattern.compile("\r?\n");
        re.getClass();
        Strings.checkBounds(0);
        Matcher m = re.matcher(str);
        Iterable lines;
        if (!m.find()) {
            lines = Button.singletonList(str.toString());
        } else {
            ArrayList acc = new ArrayList(10);
            int last_end = 0;
            do {
                acc.add(str.subSequence(last_end, m.start()).toString());
                last_end = m.end();
            } while (m.find());
            acc.add(str.subSequence(last_end, str.length()).toString());
            lines = acc;
        }

        java.util.List result = new java.util.ArrayList();
        // Stays null until the first m= line, so every line of the session header is kept.
        java.util.Set<String> allowedFormats = null;

        for (Object element : (Iterable) lines) {
            String line = (String) element;
            boolean keep = true;

            // Group 1 is the format list after media, port and protocol. Each m= line replaces the
            // allowed set for the lines that follow it.
            java.util.regex.Pattern re2 = java.util.regex.Pattern.compile("^m=\\S+ \\d+ \\S+ (.*)$");
            re2.getClass();
            Matcher m2 = re2.matcher(line);
            m2.getClass();
            MatchResult mr = RegexSupport.findNext(m2, 0, line);
            if (mr != null) {
                CharSequence rest = Strings.trim((String) ((GroupList) mr.getGroups()).get(1)).toString();

                java.util.regex.Pattern re3 = java.util.regex.Pattern.compile("\\s+");
                re3.getClass();
                rest.getClass();
                Strings.checkBounds(0);
                Matcher m3 = re3.matcher(rest);
                Iterable parts;
                if (!m3.find()) {
                    parts = Button.singletonList(rest.toString());
                } else {
                    ArrayList acc2 = new ArrayList(10);
                    int last_end = 0;
                    do {
                        acc2.add(rest.subSequence(last_end, m3.start()).toString());
                        last_end = m3.end();
                    } while (m3.find());
                    acc2.add(rest.subSequence(last_end, rest.length()).toString());
                    parts = acc2;
                }

                allowedFormats = Lists.toSet((Iterable) parts);
            } else {
                java.util.regex.Pattern re4 = java.util.regex.Pattern.compile("^a=(?:rtcp-fb|fmtp|rtpmap):(\\d+) ");
                re4.getClass();
                Matcher m4 = re4.matcher(line);
                m4.getClass();
                MatchResult mr2 = RegexSupport.findNext(m4, 0, line);
                String payload = mr2 != null ? (String) ((GroupList) mr2.getGroups()).get(1) : null;
                // Only rtpmap, fmtp and rtcp-fb lines whose payload type is absent from the
                // current m= format list are dropped. Example: after "m=video 9 UDP/TLS/RTP/SAVPF
                // 96 97", "a=rtpmap:98 ..." is removed and "a=rtpmap:96 ..." is kept.
                if (allowedFormats == null || payload == null || allowedFormats.contains(payload)) {
                    keep = true;
                } else {
                    keep = false;
                }
            }

            if (keep) {
                result.add(element);
            }
        }

        return Lists.join((Iterable) result, str2, null, null, null, 62);
    }

    public static String removeVideoOrientationExtmap(String str) {
        // The same line-ending choice as filterSdpByFormats: CRLF if the input contains it
        // anywhere, otherwise LF.
        String str2 = Strings.contains(str, "\r\n", false) ? "\r\n" : "\n";

        Pattern re = java.util.regex.Pattern.compile("\r?\n");
        re.getClass();
        Strings.checkBounds(0);
        Matcher m = re.matcher(str);
        Iterable lines;
        if (!m.find()) {
            lines = Button.singletonList(str.toString());
        } else {
            ArrayList acc = new ArrayList(10);
            int last_end = 0;
            do {
                acc.add(str.subSequence(last_end, m.start()).toString());
                last_end = m.end();
            } while (m.find());
            acc.add(str.subSequence(last_end, str.length()).toString());
            lines = acc;
        }

        java.util.List result = new java.util.ArrayList();
        for (Object element : (Iterable) lines) {
            String line = (String) element;
            // A line is dropped only if it both starts with "a=extmap:" and names the
            // video-orientation URN; every other line, including other extmap lines, is kept in
            // order.
            if (!(IntParser.startsWith(line, "a=extmap:", false) && Strings.contains(line, "urn:3gpp:video-orientation", false)) ) {
                result.add(element);
            }
        }

        return Lists.join((Iterable) result, str2, null, null, null, 62);
    }
}
