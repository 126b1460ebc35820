package unnamed;

/**
 * Where a held value came from; a ValueHolder2 keeps it for its whole life.
 */
public interface Origin {
}
