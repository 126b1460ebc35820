/*
 * One abstract method, supply, that returns an Object; the interface has no default methods.
 */
package unnamed;

/**
 * A service entry, listed in place of a service lookup, that supplies one value.
 */
public interface ValueSupplier {
    Object supply();
}
