package unnamed;

/**
 * Base of stores; it declares no members of its own.
 */
public abstract class AbstractStore {
}
