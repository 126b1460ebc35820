/*
 * Wraps a java.util.regex Matcher that sits on one match, together with the input it searched. It
 * exposes the match text, its range and its groups. next finds the following match with a fresh
 * matcher over the same input.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class MatchResult {
    public final CharSequence input;
    public GroupList groupsCache;
    public final Matcher matcher;

    public MatchResult(Matcher matcher, CharSequence charSequence) {
        charSequence.getClass();
        this.matcher = matcher;
        this.input = charSequence;
    }

    /**
     * The group list is built on the first call and cached after that.
     */
    public final List getGroups() {
        GroupList groups = this.groupsCache;
        if (groups == null) {
            groups = new GroupList(this);
            this.groupsCache = groups;
        }
        return groups;
    }

    public final IntRange getRange() {
        Matcher matcher = this.matcher;
        return StateFactoryKt.createRange(matcher.start(), matcher.end());
    }

    public final String getValue() {
        String group = this.matcher.group();
        group.getClass();
        return group;
    }

    public final MatchResult next() {
        Matcher matcher = this.matcher;
        // An empty match advances by one character to avoid matching the same position again
        int end = matcher.end() + ((matcher.end() == matcher.start() ? 1 : 0));
        CharSequence charSequence = this.input;
        if (end > charSequence.length()) {
            return null;
        }
        // A new matcher is used, so this result's matcher keeps its position.
        Matcher matcher2 = matcher.pattern().matcher(charSequence);
        matcher2.getClass();
        return RegexSupport.findNext(matcher2, end, charSequence);
    }
}
