package unnamed;

import java.util.regex.Pattern;

/**
 * An option of a Regex, carrying the java.util.regex flag bits it sets.
 */
public enum RegexFlag {
    IGNORE_CASE(Pattern.CASE_INSENSITIVE),
    MULTILINE(Pattern.MULTILINE);

    public final int value;

    RegexFlag(int value) {
        this.value = value;
    }
}
