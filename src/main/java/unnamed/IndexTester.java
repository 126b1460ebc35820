/*
 * Predicate over int indexes: one method that takes an index and returns whether it passes.
 */
package unnamed;

/**
 * Tells whether an index passes a test.
 */
public interface IndexTester {
    boolean test(int index);
}
