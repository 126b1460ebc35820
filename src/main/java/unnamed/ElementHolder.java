/*
 * An immutable holder of one boolean flag, set once in the constructor.
 */
package unnamed;

/** An entry flagged by element; KindComparator kind 0 puts flagged entries first. */
public final class ElementHolder {
    public final boolean element;

    public ElementHolder(boolean element) {
        this.element = element;
    }
}
