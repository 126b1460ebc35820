/*
 * A live view of a MatchResult's matcher: size and get read the matcher on every call. With two
 * capture groups, size is 3 and the indexes run from 0 to 2.
 */
package unnamed;

import java.util.AbstractList;

/**
 * The values of the groups of a match, group 0 being the whole match; a group that took part in
 * no match reads as the empty string.
 */
public final class GroupList extends AbstractList {
    public final MatchResult match;

    public GroupList(MatchResult match) {
        this.match = match;
    }

    @Override
    public Object get(int index) {
        String group = match.matcher.group(index);
        // An unmatched group's null becomes "", so get never returns null.
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        // Group 0 is counted on top of groupCount.
        return match.matcher.groupCount() + 1;
    }
}
