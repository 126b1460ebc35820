/*
 * Holds a single mutable flag; it starts false, so a new entry is not dirty.
 */
package unnamed;

/**
 * The state of one subcomposed child; dirty makes its content be composed again at the next
 * measure.
 */
public final class ChildEntry {
    public boolean dirty;
}
