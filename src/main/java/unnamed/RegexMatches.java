/*
 * Pairs a pattern with one input: getValue starts the search at index 0, and invoke asks the
 * previous MatchResult for the next one, so chaining the two walks every match in order.
 */
package unnamed;

/**
 * The steps of CommandPatterns.findAll: as a provider the first match of the input, as a function
 * the match after the one it is given.
 */
public final class RegexMatches implements ValueProvider, ActionCallback2 {
    public final CommandPatterns regex;
    public final CharSequence input;

    public RegexMatches(CommandPatterns regex, CharSequence input) {
        this.regex = regex;
        this.input = input;
    }

    @Override
    public final Object getValue() {
        return regex.find(input, 0);
    }

    @Override
    public final Object invoke(Object previous) {
        // The argument must be a MatchResult; anything else fails with ClassCastException.
        return ((MatchResult) previous).next();
    }
}
