/*
 * Wraps java.util.regex.Pattern for matching, finding and replacing, and returns results as
 * MatchResult objects that can step to the next match. The option constructors OR the options'
 * bits into Pattern flags and pass them through StateFactoryKt.ensureUnicodeCase before compiling.
 * Built with no regex, an instance serves only as a one-value holder.
 */
package unnamed;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A compiled regular expression. */
public final class CommandPatterns {
    /**
     * This is null only for the holder built by the empty constructor; the matching methods cast
     * it to Pattern, so they must not be called on that instance.
     */
    public final Object pattern;

    /** Used as a holder of one value that a block writes and its caller reads back after. */
    public Object value;

    public CommandPatterns(String regex) {
        // Compiling here means a bad regex throws PatternSyntaxException from the constructor.
        this.pattern = Pattern.compile(regex);
    }

    /** An empty holder for value; it has no pattern. */
    public CommandPatterns() {
        this.pattern = null;
    }

    /** A regex with all the options of the set. */
    public CommandPatterns(String regex, Set options) {
        int flags = 0;
        for (Object option : options) {
            // An empty set leaves flags at 0 before ensureUnicodeCase is applied.
            flags |= ((PatternFlags) option).value;
        }
        this.pattern = Pattern.compile(regex, StateFactoryKt.ensureUnicodeCase(flags));
    }

    public CommandPatterns(String regex, PatternFlags option) {
        this.pattern = Pattern.compile(regex, StateFactoryKt.ensureUnicodeCase(option.value));
    }

    /**
     * The input with every match replaced by the text transform gives for it (a CharSequence);
     * text between the matches is kept.
     */
    public final String replace(CharSequence input, ActionCallback2 transform) {
        // With no match, the input's text comes back without a builder being made.
        MatchResult match = find(input, 0);
        if (match == null) {
            return input.toString();
        }
        int length = input.length();
        int lastStart = 0;
        StringBuilder sb = new StringBuilder(length);
        do {
            // Copies the text between the end of the previous match and the start of this one.
            sb.append(input, lastStart, match.matcher.start());
            sb.append((CharSequence) transform.invoke(match));
            lastStart = match.matcher.end();
            match = match.next();
        } while (lastStart < length && match != null);
        // Appends the text after the last match; for example, replacing digits with "#" in "a1b"
        // gives "a#", then "a#b".
        if (lastStart < length) {
            sb.append(input, lastStart, length);
        }
        return sb.toString();
    }

    /** Whether the whole input matches. */
    public final boolean matches(CharSequence input) {
        return ((Pattern) this.pattern).matcher(input).matches();
    }

    /** The match of the whole input, or null when it does not match. */
    public final MatchResult matchEntire(CharSequence input) {
        Matcher matcher = ((Pattern) this.pattern).matcher(input);
        // matches() runs before the MatchResult is made, so the result holds a matcher positioned
        // on the whole-input match.
        return matcher.matches() ? new MatchResult(matcher, input) : null;
    }

    /** The first match in input at or after startIndex, or null. */
    public final MatchResult find(CharSequence input, int startIndex) {
        Matcher matcher = ((Pattern) this.pattern).matcher(input);
        // Each call makes a fresh matcher, so calls do not share matcher state.
        return RegexSupport.findNext(matcher, startIndex, input);
    }

    /** Every match of regex in input, from the start on, each found only when it is walked to. */
    public static PairIterable findAll(CommandPatterns regex, CharSequence input) {
        RegexMatches matches = new RegexMatches(regex, input);
        return new PairIterable(matches, matches);
    }
}
