/*
 * Static helper that copies every element of an Iterable onto the end of a Collection, keeping
 * their order.
 */
package unnamed;

import java.util.Collection;

/** Joins lists of command parameters. */
public final class ParamList {
    private ParamList() {
    }

    /** Adds the elements to the end of destination, in their order. */
    public static void appendAll(Iterable elements, Collection destination) {
        for (Object element : elements) {
            destination.add(element);
        }
    }
}
