/*
 * Subclasses decide what clear drops; nothing in this class calls it.
 */
package unnamed;

/**
 * A holder whose held references can be dropped at once, so what it held can be collected.
 */
public abstract class ClearableHolder {
    public abstract void clear();
}
