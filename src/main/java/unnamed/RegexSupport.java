/*
 * Turns a Matcher search into a MatchResult or null, so callers test for null instead of the
 * boolean that find returns.
 */
package unnamed;

import java.util.regex.Matcher;

public final class RegexSupport {
    private RegexSupport() {
    }

    /**
     * The first match of matcher in input at or after from, or null.
     */
    public static MatchResult findNext(Matcher matcher, int from, CharSequence input) {
        // find(from) resets the matcher first, so earlier state does not affect where this search
        // starts; a from outside 0 to the input length throws IndexOutOfBoundsException.
        if (!matcher.find(from)) {
            return null;
        }
        return new MatchResult(matcher, input);
    }
}
