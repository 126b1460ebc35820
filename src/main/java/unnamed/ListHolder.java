/*
 * Keeps the ArrayList it is given without copying it, so the caller's later changes show through
 * items.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The keyed groups still pending at one place of the composition, in the order they were met.
 */
public final class ListHolder {
    public final ArrayList items;

    public ListHolder(ArrayList items) {
        this.items = items;
    }
}
