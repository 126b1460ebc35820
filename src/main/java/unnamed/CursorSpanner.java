/*
 * Scans a text's grapheme clusters with one shared BreakIterator and widens each cluster over
 * joined emoji parts. Clusters that hold emoji code points are reported to a BoundaryCursor.
 * findPrecedingBoundary runs the same scan over a small window around an offset to find the emoji
 * holding it.
 */
package unnamed;

import android.text.Spanned;
import android.text.style.ReplacementSpan;
import java.text.BreakIterator;

/**
 * Finds the emoji of a text, each with its modifiers, variation selectors and joined parts, so
 * that a cursor steps over an emoji as one character. The grapheme clusters come from the
 * platform's break iterator, which needs nothing loaded: the one instance is loaded (state 1)
 * when made.
 */
public final class CursorSpanner {
    private static final CursorSpanner INSTANCE = new CursorSpanner();

    private final BreakIterator clusters;
    private final int loadState;

    private CursorSpanner() {
        this.clusters = BreakIterator.getCharacterInstance();
        this.loadState = 1;
    }

    public static boolean isConfigured() {
        // Always true, since the instance is made when the class loads.
        return INSTANCE != null;
    }

    public static CursorSpanner get() {
        return INSTANCE;
    }

    /** 1 once the emoji data is ready. */
    public int loadState() {
        return loadState;
    }

    /**
     * Tells cursor, in order, of the emoji (at most maxCount) of text between start and end,
     * leaving out those already under a replacement span unless replaceAll; returns cursor.
     */
    public synchronized Object process(CharSequence text, int start, int end, int maxCount, boolean replaceAll, BoundaryCursor cursor) {
        // The shared iterator holds the text it scans, which is why process is synchronized.
        clusters.setText(text.toString());
        // Backs up to the cluster start so that an emoji straddling start is still found.
        int from = start == 0 || clusters.isBoundary(start) ? start : clusters.preceding(start);
        int count = 0;
        while (from < end && count < maxCount) {
            int to = clusters.following(from);
            if (to == BreakIterator.DONE) {
                break;
            }
            // Widening can pass over several clusters, and from then jumps past all of them.
            to = joinedEnd(text, to);
            // Text already under a replacement span is skipped unless replaceAll is set, but from
            // still advances past it.
            boolean replaced = !replaceAll && text instanceof Spanned
                    && ((Spanned) text).getSpans(from, to, ReplacementSpan.class).length > 0;
            if (!replaced && isEmoji(text, from, to)) {
                count++;
                // The cursor returns false to stop early; maxCount caps the emoji counted, not the
                // clusters scanned.
                if (!cursor.handle(from, to)) {
                    break;
                }
            }
            from = to;
        }
        return cursor;
    }

    /** Start of the emoji holding the character at offset, or -1 if it is not in one. */
    public int findPrecedingBoundary(CharSequence text, int offset) {
        if (offset < 0 || offset >= text.length()) {
            return -1;
        }
        BoundaryCursor cursor = new BoundaryCursor(offset);
        // Scans only 16 chars on each side: offset 40 in a 100-char text scans 24 to 56, with
        // replaced text included.
        process(text, Math.max(0, offset - 16), Math.min(text.length(), offset + 16), Integer.MAX_VALUE, true, cursor);
        return cursor.start;
    }

    /**
     * Moves a cluster end over the skin tones, variation selectors, tags and joined parts that
     * follow it, for break iterators that split an emoji sequence.
     */
    private static int joinedEnd(CharSequence text, int end) {
        while (end < text.length()) {
            int cp = Character.codePointAt(text, end);
            // Stops at the first code point that is none of the listed extenders and does not
            // follow a joiner, so a joined sequence becomes one range.
            if (cp != 0x200D && cp != 0xFE0F && (cp < 0x1F3FB || cp > 0x1F3FF) && (cp < 0xE0020 || cp > 0xE007F)
                    && text.charAt(end - 1) != '\u200D') {
                break;
            }
            end += Character.charCount(cp);
        }
        return end;
    }

    private static boolean isEmoji(CharSequence text, int start, int end) {
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(text, i);
            // A single matching code point marks the whole range as emoji.
            if (cp == 0xFE0F || cp == 0x20E3 || cp >= 0x1F000 && cp <= 0x1FAFF
                    || cp >= 0x2600 && cp <= 0x27BF && Character.getType(cp) == Character.OTHER_SYMBOL) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }
}
