/*
 * Uses the platform's grapheme break iterator to find the cluster around an offset, then checks
 * each code point in that cluster against three ICU emoji properties.
 */
package unnamed;

import android.icu.lang.UCharacter;
import android.icu.lang.UProperty;
import android.icu.text.BreakIterator;

/**
 * Finds emoji in text, so that the cursor and deletions treat a whole emoji sequence (flags,
 * skin tones, joined families) as one character.
 */
public final class ba0 {
    /**
     * The offset where the emoji sequence holding the char at offset starts, or -1 when that char
     * is no part of an emoji.
     */
    public final int b(CharSequence text, int offset) {
        if (offset < 0 || offset >= text.length()) {
            return -1;
        }
        BreakIterator iterator = BreakIterator.getCharacterInstance();
        iterator.setText(text.toString());
        // An offset on a boundary starts its own cluster; otherwise preceding steps back to the
        // cluster's start, so offset 2 inside a four-char flag gives 0.
        int start = iterator.isBoundary(offset) ? offset : iterator.preceding(offset);
        int end = iterator.following(start);
        // A DONE result falls back to the end of the text.
        if (end == BreakIterator.DONE) {
            end = text.length();
        }
        int index = start;
        while (index < end) {
            int codePoint = Character.codePointAt(text, index);
            if (isEmoji(codePoint)) {
                return start;
            }
            // Stepping by charCount keeps surrogate pairs whole, since emoji often sit outside the
            // basic plane.
            index += Character.charCount(codePoint);
        }
        return -1;
    }

    private static boolean isEmoji(int codePoint) {
        return UCharacter.hasBinaryProperty(codePoint, UProperty.EXTENDED_PICTOGRAPHIC)
                || UCharacter.hasBinaryProperty(codePoint, UProperty.EMOJI_PRESENTATION)
                || UCharacter.hasBinaryProperty(codePoint, UProperty.REGIONAL_INDICATOR);
    }
}
