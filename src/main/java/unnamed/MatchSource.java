/*
 * Lets a caller ask for matches from a start point and check whether more remain before asking
 * again.
 */
package unnamed;

import java.util.List;

/** A source of matches in a text, and whether it still has some to give. */
public interface MatchSource {
    /** The matches found, from start on (all of them when start is null). */
    List collectMatches(Integer start);

    boolean hasPendingItems();
}
