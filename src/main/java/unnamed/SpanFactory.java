package unnamed;

/**
 * Stands for the maker of match spans a text scan is set up with; each span it makes is a
 * MatchSpan of the match found.
 */
public final class SpanFactory {
}
