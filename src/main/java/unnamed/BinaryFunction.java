/*
 * Declares a two-argument operation that merges two values into one result.
 */
package unnamed;

public interface BinaryFunction extends LambdaBase {
    Object combine(Object value1, Object value2);
}
