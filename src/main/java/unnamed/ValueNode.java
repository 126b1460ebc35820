/*
 * One abstract method, read, that returns an Object; the interface has no default methods.
 */
package unnamed;

/**
 * A node whose current value is read while the states the reading uses are observed.
 */
public interface ValueNode {
    Object read();
}
