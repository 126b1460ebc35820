/*
 * Lets callers test whether two items match and read a packed visibility limit.
 */
package unnamed;

/**
 * Tells whether two items stand for the same thing, and the largest size (packed as two floats)
 * up to which items stay visible.
 */
public interface ItemComparator {
    boolean isSameItem(Object a, Object b);

    long getMaxVisibility();
}
