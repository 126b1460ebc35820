package unnamed;

import java.util.regex.Pattern;

/** A compiled regular expression. */
public final class CommandPatterns {
    public final Object pattern;

    public CommandPatterns(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
