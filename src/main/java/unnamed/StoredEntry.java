package unnamed;

/**
 * An entry kept in a store that EntryOperations change; implementations compare by value.
 */
public interface StoredEntry {
}
