/*
 * A FunctionType that exposes a single value through getValue.
 */
package unnamed;

public interface ValueProvider extends FunctionType {
    Object getValue();
}
