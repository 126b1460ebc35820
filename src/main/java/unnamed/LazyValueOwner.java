/*
 * Declares the single method, computeValue, that such an owner supplies.
 */
package unnamed;

/** An owner of a value computed on demand, read through a bound reference to computeValue. */
public interface LazyValueOwner {
    Object computeValue();
}
