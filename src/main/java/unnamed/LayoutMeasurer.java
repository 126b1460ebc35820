package unnamed;

/**
 * Gives the size, in whole pixels, that a text layout takes for its owner.
 */
public interface LayoutMeasurer {
    /** The packed size for layout: width in the high and height in the low 32 bits. */
    long measure(SelectionState layout);
}
