package unnamed;

/**
 * Where a magnifier node gets its platform magnifier from. The node compares the factory it was
 * given with the previous one and builds a new magnifier when it changed.
 */
public interface MagnifierFactory {
}
