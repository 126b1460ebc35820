/*
 * Callback contract for a text scan: matchSpan is given each match and decides whether the scan
 * goes on.
 */
package unnamed;

/**
 * Called for each match found while scanning a text (start..end of text); returning false stops
 * the scan. unwrap gives what the scan produced.
 */
public interface TagFilter {
    Object unwrap();

    boolean matchSpan(CharSequence text, int start, int end, MatchState state);
}
