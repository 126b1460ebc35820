/*
 * Holds a final reference to one MatchState, so changes to that state's flags stay visible through
 * the span.
 */
package unnamed;

/**
 * The span set on the text of one match, keeping what the scan knew of that match.
 */
public final class MatchSpan {
    public final MatchState match;

    public MatchSpan(MatchState match) {
        this.match = match;
    }
}
