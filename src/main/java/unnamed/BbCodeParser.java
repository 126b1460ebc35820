/*
 * Converts text with bracketed tags and lightweight inline markers into a flat list of styled
 * Segment objects. parse walks the tag matches in order, keeping nesting depths for bold, italic,
 * underline and strike plus the active link target. Before each recognised tag it hands the text
 * in between to appendSegment with that shared state. appendSegment marks bare http or https
 * addresses as links and passes the other pieces to appendStyledText, which applies the **, ++, ~~
 * and * markers recursively. Finally parse merges neighbouring segments whose styling and link
 * match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BbCodeParser {

    /**
     * Group 1 holds an optional slash for closing tags, group 2 the tag name (letters or *), and
     * group 3 the optional value after =, as in [url=target].
     */
    public static final CommandPatterns tagPattern = new CommandPatterns("\\[(/?)([a-zA-Z*]+)(?:=([^\\]]*))?]");
    /**
     * A bare address stops at whitespace, a square bracket, an angle bracket or a double quote, so
     * an address next to a tag ends at its bracket.
     */
    public static final CommandPatterns urlPattern = new CommandPatterns("https?://[^\\s\\[\\]<>\"]+");
    /**
     * Order matters: when two markers start at the same index the earlier entry wins, so ** is
     * preferred to * at one position.
     */
    public static final List tagMarkers = ChannelUtils.listOf(new Pair[]{
        new Pair("**", "b"),
        new Pair("++", "u"),
        new Pair("~~", "s"),
        new Pair("*", "i")
    });

    // Splits inline markers (**, ++, ~~, *) into styled segments, recursing into each marked span
    public static void appendStyledText(ArrayList list, String text, boolean bold, boolean italic, boolean underline, boolean strike) {
        if (text.length() == 0) {
            return;
        }
        String rest = text;
        while (rest.length() > 0) {
            MarkerMatch earliest = null;
            for (Pair param : (List<Pair>) tagMarkers) {
                String marker = (String) param.first;
                String tag = (String) param.second;
                int open = Strings.indexOfDefault(rest, marker, 0, false, 6);
                // A marker counts only if another copy starts strictly after the opener ends,
                // leaving at least one character between them; in x **y** z the ** at 2 closes at
                // 5 > 4 and wins, while * at 2 finds its next * at 3, not past 3, and is rejected.
                if (open >= 0 && Strings.indexOfDefault(rest, marker, marker.length() + open, false, 4) > marker.length() + open && (earliest == null || open < ((Number) earliest.index).intValue())) {
                    earliest = new MarkerMatch(open, marker, tag);
                }
            }
            if (earliest == null) {
                list.add(new Segment(rest, bold, italic, underline, strike, null));
                return;
            }
            int start = ((Number) earliest.index).intValue();
            String closing = (String) earliest.closing;
            String name = (String) earliest.name;
            // end is the same closer already confirmed by the check above, so the substring calls
            // below stay in range.
            int end = Strings.indexOfDefault(rest, closing, closing.length() + start, false, 4);
            if (start > 0) {
                list.add(new Segment(rest.substring(0, start), bold, italic, underline, strike, null));
            }
            // Styles accumulate: the marked span keeps the outer flags and adds its own, so x
            // **y** z yields plain 'x ', bold 'y', and the loop then continues on ' z'.
            appendStyledText(list, rest.substring(closing.length() + start, end), bold || Intrinsics.areEqual(name, "b"), italic || Intrinsics.areEqual(name, "i"), underline || Intrinsics.areEqual(name, "u"), strike || Intrinsics.areEqual(name, "s"));
            rest = rest.substring(closing.length() + end);
        }
    }

    public static ArrayList parse(String input) {
        ArrayList segments = new ArrayList();
        // Depth counters rather than flags keep nested same-style tags right: in [b][b]x[/b]y[/b]
        // the depth goes 1, 2, 1, 0, so y is still bold.
        final MutableInt boldDepth = new MutableInt();
        final MutableInt italicDepth = new MutableInt();
        final MutableInt underlineDepth = new MutableInt();
        final MutableInt strikeDepth = new MutableInt();
        // Current link target; null means text outside a [url] tag, where appendSegment searches
        // for bare addresses instead.
        final ValueHolder3 link = new ValueHolder3(null);
        PairIterable matches = CommandPatterns.findAll(tagPattern, input);
        PairIterator iterator = new PairIterator(matches);
        int i = 0;
        while (iterator.hasNext()) {
            MatchResult match = (MatchResult) iterator.next();
            // Lower-casing with Locale.ROOT makes [B] and [b] equivalent whatever the device
            // locale.
            String tagName = ((String) ((GroupList) match.getGroups()).get(2)).toLowerCase(Locale.ROOT);
            boolean isClosing = Intrinsics.areEqual(((GroupList) match.getGroups()).get(1), "/");
            // Only listed names are consumed; any other bracketed text stays in place and becomes
            // part of the next text chunk. Tags such as color, size, img or table are removed
            // without changing style, and their content remains as text.
            if (Sets.setOf(new String[]{"b", "i", "u", "s", "url", "color", "size", "left", "right", "center", "img", "list", "*", "hr", "table", "tr", "td", "th", "quote", "code"}).contains(tagName)) {
                // Flush the text between the previous tag and this one, using the style in force
                // before this tag changes it.
                appendSegment(link, segments, boldDepth, italicDepth, underlineDepth, strikeDepth, input.substring(i, match.getRange().first));
                // getRange().last is inclusive, so the next chunk starts just after the closing ].
                i = match.getRange().last + 1;
                int delta = isClosing ? -1 : 1;
                switch (tagName) {
                    case "b":
                        // Clamping at zero means a stray [/b] cannot drive the depth negative and
                        // cancel a later [b].
                        boldDepth.value = Math.max(0, boldDepth.value + delta);
                        break;
                    case "i":
                        italicDepth.value = Math.max(0, italicDepth.value + delta);
                        break;
                    case "u":
                        underlineDepth.value = Math.max(0, underlineDepth.value + delta);
                        break;
                    case "s":
                        strikeDepth.value = Math.max(0, strikeDepth.value + delta);
                        break;
                    case "url":
                        if (isClosing) {
                            link.value = null;
                        } else {
                            String url = Strings.trim((String) ((GroupList) match.getGroups()).get(3)).toString();
                            if (url.length() == 0) {
                                // [url]address[/url]: the address is the tag's content
                                int closeTag = Strings.indexOf(input, "[/url]", i, true);
                                if (closeTag >= 0) {
                                    url = Strings.trim(input.substring(i, closeTag)).toString();
                                } else {
                                    url = "";
                                }
                            }
                            link.value = (StringMatchUtils.startsWithIgnoreCase(url, "http://", true) || StringMatchUtils.startsWithIgnoreCase(url, "https://", true)) ? url : null;
                        }
                        break;
                }
            }
        }
        // Text after the last tag, or the whole input when no tag matched.
        appendSegment(link, segments, boldDepth, italicDepth, underlineDepth, strikeDepth, input.substring(i));
        // Adjacent segments that differ only in their text are merged
        ArrayList merged = new ArrayList();
        for (Object item : segments) {
            Segment segment = (Segment) item;
            Segment last = (Segment) Lists.lastOrNull(merged);
            // Example: [b]a[/b][b]c[/b] yields bold a and bold c, since the empty text between the
            // tags is skipped, and they become one bold ac segment.
            if (last == null || !Segment.withText(last, "").equals(Segment.withText(segment, ""))) {
                merged.add(segment);
            } else {
                merged.set(merged.size() - 1, Segment.withText(last, last.text + segment.text));
            }
        }
        return merged;
    }

    /**
     * The mutable holders give this method parse's live depth and link state. An active link takes
     * precedence, so linked text becomes a single segment and its markers stay literal.
     */
    public static final void appendSegment(ValueHolder3 link, ArrayList list, MutableInt bold, MutableInt italic, MutableInt underline, MutableInt strike, String text) {
        if (text.length() == 0) {
            return;
        }
        Object url = link.value;
        if (url != null) {
            list.add(new Segment(text, bold.value > 0, italic.value > 0, underline.value > 0, strike.value > 0, (String) url));
            return;
        }
        PairIterable matches = CommandPatterns.findAll(urlPattern, text);
        PairIterator iterator = new PairIterator(matches);
        int i = 0;
        while (iterator.hasNext()) {
            MatchResult match = (MatchResult) iterator.next();
            appendStyledText(list, text.substring(i, match.getRange().first), bold.value > 0, italic.value > 0, underline.value > 0, strike.value > 0);
            // Trailing punctuation is left out of the link: a match ending in ). is linked without
            // those two characters, which follow as styled text.
            String trimmed = Strings.trimTrailing(match.getValue(), '.', ',', ')', '!', '?', ';', ':');
            list.add(new Segment(trimmed, bold.value > 0, italic.value > 0, underline.value > 0, strike.value > 0, trimmed));
            if (trimmed.length() < match.getValue().length()) {
                appendStyledText(list, match.getValue().substring(trimmed.length()), bold.value > 0, italic.value > 0, underline.value > 0, strike.value > 0);
            }
            i = match.getRange().last + 1;
        }
        // Remainder after the last address, or all of text when none matched.
        appendStyledText(list, text.substring(i), bold.value > 0, italic.value > 0, underline.value > 0, strike.value > 0);
    }
}
