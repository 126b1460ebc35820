/*
 * Holds one value, fixed at construction, for a slot to carry.
 */
package unnamed;

/**
 * A remembered value kept in a slot inside a wrapper; a search of the slots looks through it.
 */
public final class SlotWrapper {
    public final Object value;

    public SlotWrapper(Object value) {
        this.value = value;
    }
}
