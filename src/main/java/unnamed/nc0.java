/*
 * Wraps NodeUpdater calls for composition, and offers grapheme-boundary search and a lazily made
 * emoji finder for text editing.
 */
package unnamed;

import android.icu.text.BreakIterator;

/**
 * Character-break helpers for text editing.
 */
public class nc0 {
    private static ba0 emojiFinder;

    protected nc0() {
    }

    /** Sets value on the current node through setter, as NodeUpdater.set. */
    public static void P(pv setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    /** Runs after a node's key hash is set, as NodeUpdater.applyPending. */
    public static void K(Composer composer) {
        NodeUpdater.applyPending(composer);
    }

    /** The emoji finder that editing consults before falling back to plain code points. */
    public static ba0 t() {
        ba0 finder = emojiFinder;
        // Made on the first call and reused by every later one.
        if (finder == null) {
            finder = new ba0();
            emojiFinder = finder;
        }
        return finder;
    }

    /**
     * The offset of the first character boundary after offset in text, so that a whole grapheme
     * (an emoji sequence, a letter with its combining marks) is stepped over at once; -1 at the
     * end of the text.
     */
    public static int n(int offset, String text) {
        // A fresh iterator is made on each call, so calls share no state.
        BreakIterator iterator = BreakIterator.getCharacterInstance();
        iterator.setText(text);
        return iterator.following(offset);
    }
}
