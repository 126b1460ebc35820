package unnamed;

/**
 * The source information recorded for a group of the slot table, which a TableIterator walks.
 */
public interface SourceSpec {
}
