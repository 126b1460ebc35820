/*
 * Adds a readable current value to a Flow.
 */
package unnamed;

/**
 * A flow that holds a current value.
 */
public interface IntState extends Flow {
    Object getValue();
}
