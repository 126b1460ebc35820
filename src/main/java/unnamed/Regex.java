package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A compiled regular expression.
 */
public final class Regex {
    public final Pattern nativePattern;

    public Regex(String pattern) {
        this.nativePattern = Pattern.compile(pattern);
    }

    public Regex(String pattern, RegexFlag option) {
        this.nativePattern = Pattern.compile(pattern, option.value);
    }

    /** Whether the whole input matches. */
    public boolean matches(CharSequence input) {
        return this.nativePattern.matcher(input).matches();
    }

    /** The match of the whole input, or null when it does not match. */
    public MatchResult matchEntire(CharSequence input) {
        Matcher matcher = this.nativePattern.matcher(input);
        return matcher.matches() ? new MatchResult(matcher, input) : null;
    }
}
