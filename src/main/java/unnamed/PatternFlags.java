/*
 * Names the java.util.regex.Pattern option bits. value holds the bit itself, so several can be
 * joined with bitwise OR into one flags argument for Pattern.compile.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * Options of a regular expression: value is the java.util.regex.Pattern flag each one sets.
 */
public enum PatternFlags {
    IGNORE_CASE(Pattern.CASE_INSENSITIVE),
    MULTILINE(Pattern.MULTILINE),
    LITERAL(Pattern.LITERAL),
    UNIX_LINES(Pattern.UNIX_LINES),
    COMMENTS(Pattern.COMMENTS),
    DOT_MATCHES_ALL(Pattern.DOTALL),
    CANON_EQ(Pattern.CANON_EQ);

    public final int value;

    PatternFlags(int value) {
        this.value = value;
    }
}
