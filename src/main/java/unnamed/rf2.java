/*
 * Holds a text field's original text, selection, layout and offset mapping, and answers the
 * offsets a cursor-moving command needs: line start, line end, previous word start and next word
 * end. Each lookup maps the selection into the shown text through offsetMapping. It then works
 * there on the layout's paragraphs or on a BreakIterator, and maps the answer back. f and g start
 * as the originals and are what a command updates.
 */
package unnamed;

import android.text.Layout;

import java.text.BreakIterator;

/**
 * A text field's text and selection prepared for one key command: word and line offsets are
 * found on the laid-out (shown) text and mapped back to the edited text. Without a layout the
 * word and line lookups give null.
 */
public class rf2 {
    public final TextContent originalText;
    public final long originalSelection;
    public final LineLayout layoutResult;
    public final EditorConfig offsetMapping;
    /** The selection, packed as in TextRange, as the command moves it. */
    public long f;
    /** The text as the command changes it. */
    public TextContent g;

    public rf2(TextContent originalText, long originalSelection, LineLayout layoutResult, EditorConfig offsetMapping) {
        this.originalText = originalText;
        this.originalSelection = originalSelection;
        this.layoutResult = layoutResult;
        this.offsetMapping = offsetMapping;
        // The working selection and text start as the originals. The lookups below read f, so they
        // follow a selection the command has already moved.
        this.f = originalSelection;
        this.g = originalText;
    }

    /** The end of the line holding the selection's end, trailing spaces left out. */
    public final Integer b() {
        if (this.layoutResult == null) {
            return null;
        }
        // The larger of start and end is the selection's right edge whichever way it was made. For
        // example, a range packed as start 9, end 4 gives 9.
        int offset = this.offsetMapping.toTransformed(Math.max(TextRange.start(this.f), TextRange.end(this.f)));
        ParagraphInfo info = paragraphAt(offset);
        Layout layout = info.paragraph.layout;
        // Android's Layout works in offsets local to its paragraph. So startIndex is taken off
        // before the line lookup and added back before mapping to the original text.
        int line = layout.getLineForOffset(offset - info.startIndex);
        return this.offsetMapping.toOriginal(info.startIndex + layout.getLineVisibleEnd(line));
    }

    /** The start of the line holding the selection's start. */
    public final Integer c() {
        if (this.layoutResult == null) {
            return null;
        }
        int offset = this.offsetMapping.toTransformed(Math.min(TextRange.start(this.f), TextRange.end(this.f)));
        ParagraphInfo info = paragraphAt(offset);
        Layout layout = info.paragraph.layout;
        int line = layout.getLineForOffset(offset - info.startIndex);
        return this.offsetMapping.toOriginal(info.startIndex + layout.getLineStart(line));
    }

    /** The end of the next word after the cursor, or the end of the text. */
    public final Integer d() {
        if (this.layoutResult == null) {
            return null;
        }
        // Word breaks are searched in the laid-out text, which is what is shown. Results are
        // turned back into edited-text offsets on return.
        String text = this.layoutResult.intrinsics.text.toString();
        int offset = this.offsetMapping.toTransformed(TextRange.end(this.f));
        // Each step that finds no word end past offset moves one character on. Runs of spaces or
        // punctuation are skipped this way until a word is reached.
        while (offset < this.originalText.length()) {
            // Clamping to the last character keeps wordEnd's index inside the text when offset has
            // reached its end.
            int wordEnd = wordEnd(text, Math.min(offset, text.length() - 1));
            if (wordEnd <= offset) {
                offset++;
            } else {
                return this.offsetMapping.toOriginal(wordEnd);
            }
        }
        // No word end was found, so the cursor goes to the end of the text.
        return this.originalText.length();
    }

    /** The start of the word before the cursor, or 0. */
    public final Integer e() {
        if (this.layoutResult == null) {
            return null;
        }
        String text = this.layoutResult.intrinsics.text.toString();
        int offset = this.offsetMapping.toTransformed(TextRange.end(this.f));
        while (offset > 0) {
            // The clamp here is to length, not length - 1, because wordStart looks at the
            // character before offset.
            int wordStart = wordStart(text, Math.min(offset, text.length()));
            if (wordStart >= offset) {
                offset--;
            } else {
                return this.offsetMapping.toOriginal(wordStart);
            }
        }
        // No earlier word was found, so the cursor goes to the start of the text.
        return 0;
    }

    /**
     * Returns the first paragraph whose endIndex lies past offset. When offset is at or beyond the
     * end of every paragraph, the last paragraph is returned, so an offset equal to the text
     * length lands in the last one.
     */
    private ParagraphInfo paragraphAt(int offset) {
        ParagraphInfo found = null;
        for (Object item : this.layoutResult.paragraphInfos) {
            ParagraphInfo info = (ParagraphInfo) item;
            found = info;
            if (offset < info.endIndex) {
                break;
            }
        }
        return found;
    }

    /** Where the word ending at or running over offset starts; offset itself when none does. */
    private static int wordStart(String text, int offset) {
        // A cursor that is not right after a letter or digit is not inside or at the end of a
        // word. Offset is returned, and the caller then steps back one character.
        if (offset <= 0 || !Character.isLetterOrDigit(text.codePointBefore(offset))) {
            return offset;
        }
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        // preceding gives the last word boundary before offset; after a letter or digit, that is
        // the start of the word. For example, in "ab cd" offset 5 gives 3.
        return words.preceding(offset);
    }

    /** Where the word starting at or running over offset ends; offset itself when none does. */
    private static int wordEnd(String text, int offset) {
        // The bounds are checked before codePointAt, so an offset at the end of the text returns
        // itself instead of throwing.
        if (offset < 0 || offset >= text.length() || !Character.isLetterOrDigit(text.codePointAt(offset))) {
            return offset;
        }
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        // following gives the first boundary after offset, which is the end of the word starting
        // at or covering it. For example, in "ab cd" offset 0 gives 2.
        return words.following(offset);
    }
}
